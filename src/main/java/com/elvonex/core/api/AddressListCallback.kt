/*
 * Turns a Retrofit response carrying Codes<Address> into ResultCallback calls: code 1 passes the
 * address data to success, and any other code passes the server message to error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Address
import com.elvonex.core.beans.Codes
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressListCallback(private val callback: ResultCallback) : Callback<Codes<Address>> {
    override fun onResponse(call: Call<Codes<Address>>, response: Response<Codes<Address>>) {
        val codes = response.body()
        codes?.let {
            if (codes.code != 1){
                callback.error(codes.message)
            }else{
                callback.success(codes.data)
            }
        }
        // The let block above does nothing on a null body, so only a null body reaches this
        // fixed-text error.
        if (response.body() == null)
            callback.error("查询失败,请稍后重试")
    }

    override fun onFailure(call: Call<Codes<Address>>, t: Throwable) {
        // A throwable with no message gets the fixed text.
        callback.error(t.message ?: "查询失败,请稍后重试")
    }
}
