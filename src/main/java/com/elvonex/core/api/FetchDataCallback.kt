package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchDataCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                // With code 1 but null data, error gets the server message.
                code.data?.let {
                    callback.success(it)
                } ?: callback.error(code.message)
            }
        }

        // Runs after the let, which a null body skips, so error fires once.
        if (response.body() == null)
            callback.error("获取失败,请稍后重试")
    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        // A throwable without a message gets the fixed text.
        callback.error(t.message ?: "获取失败,请稍后重试")
    }

}
