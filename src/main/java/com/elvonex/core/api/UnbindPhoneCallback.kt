/*
 * Reports an unbind response through ResultCallback: code 1 calls the no-argument success, another
 * code passes the server message to error, and a null body gets the fixed text.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnbindPhoneCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body() == null)
            callback.error("解绑失败")
        val code = response.body()
        code?.let {
            if (code.code == 1) {
                // The response data and message are not forwarded on success.
                callback.success()
            } else {
                callback.error(code.message)
            }
        }

    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.toString())
    }
}
