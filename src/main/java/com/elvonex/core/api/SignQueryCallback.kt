/*
 * Queries sign data for a ResultCallback: a code-1 body with non-null Sign data goes to success,
 * while a non-1 code or a code-1 body lacking data both report the server message through error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Sign
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignQueryCallback(private val callback: ResultCallback) : Callback<Code<Sign>> {
    override fun onFailure(call: Call<Code<Sign>>, t: Throwable) {
        callback.error(t.message ?: "查询失败")
    }

    override fun onResponse(call: Call<Code<Sign>>, response: Response<Code<Sign>>) {
        response.body()?.let {
            if (it.code != 1) {
                callback.error(it.message)
            }else{
                it.data?.let {sign->
                    callback.success(sign)
                } ?: callback.error(it.message)
            }
        }
        // Placed after the let so a null body, which skips it, gets one fixed error.
        if (response.body() == null) callback.error("查询失败")
    }
}
