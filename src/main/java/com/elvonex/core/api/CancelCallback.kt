/*
 * Reports a Code<String> cancel response through ResultCallback: a null body gets the fixed error
 * text, code 1 calls the no-argument success, and any other code sends the server message to
 * error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body() == null)
            // This error comes first, and the let block below is skipped on null, so only one
            // error is raised.
            callback.error("取消失败")
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                callback.success()//取消收藏成功不使用codeblock里的内容
            }
        }

    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.toString())
    }
}
