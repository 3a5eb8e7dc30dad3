/*
 * Reports a request whose body is a Codes<String> to a ResultCallback; code 1 calls success() with
 * no arguments, while other codes pass the server message to error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResignCallback(private val callback: ResultCallback) : Callback<Codes<String>> {
    override fun onFailure(call: Call<Codes<String>>, t: Throwable) {
        callback.error(t.message ?: "补签失败")
    }

    override fun onResponse(call: Call<Codes<String>>, response: Response<Codes<String>>) {

        response.body()?.let {
            if (it.code != 1) {
                callback.error(it.message)
            }else{
                callback.success()
            }
        }
        // Checked after the let, which a null body skips, so only one error is reported.
        if (response.body() == null) callback.error("补签失败,请稍后重试")
    }
}
