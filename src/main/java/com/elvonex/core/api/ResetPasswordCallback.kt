/*
 * Reports a password reset response through ResultCallback: a null body gets the fixed text, code
 * 1 calls success, and any other code passes the server message to error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body() == null)
            callback.error("重置失败")
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                // Success takes no argument, and both the response data and the message are
                // ignored.
                callback.success()
            }
        }

    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.toString())
    }
}
