/*
 * Reports a Codes<Address> delete response through ResultCallback: code 1 sends the server message
 * to success, other codes send it to error, and a null body gets the fixed text.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Address
import com.elvonex.core.beans.Codes
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteAddressCallback(private val callback: ResultCallback) : Callback<Codes<Address>> {
    override fun onResponse(call: Call<Codes<Address>>, response: Response<Codes<Address>>) {
        val codes = response.body()
        codes?.let {
            if (codes.code != 1){
                callback.error(codes.message)
            }else{
                // Success carries the server message, not the returned address data.
                callback.success(codes.message)
            }
        }
        if (response.body() == null)
            callback.error("删除失败")
    }

    override fun onFailure(call: Call<Codes<Address>>, t: Throwable) {
        callback.error(t.message ?: "删除失败")
    }
}
