/*
 * Reports a Code<String> collect response through ResultCallback: a null body gets the fixed error
 * text, code 1 calls success with no argument, and any other code passes the server message.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectCallback(private val callback: ResultCallback) : Callback<Code<String>> {

    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body() == null)
            callback.error("收藏失败")
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                // Neither the data nor the message of the response is passed on.
                callback.success()
            }
        }
    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.toString())
    }

}
