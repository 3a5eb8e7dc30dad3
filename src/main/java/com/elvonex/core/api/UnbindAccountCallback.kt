/*
 * Reports an unbind response through ResultCallback: code 1 calls success with no argument,
 * another code passes the server message to error, and a null body gets the fixed text.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnbindAccountCallback(private val callback: ResultCallback) :
    Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body() == null)
            callback.error("解绑失败")
        val code = response.body()
        code?.let {
            if (code.code == 1) {
                // Success carries nothing, and the response data is ignored.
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
