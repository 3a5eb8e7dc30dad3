package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Safety
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SafetyInfoCallback(private val callback: ResultCallback) : Callback<Code<Safety>> {
    override fun onResponse(call: Call<Code<Safety>>, response: Response<Code<Safety>>) {
        // A null body reports a fixed message and skips the let below.
        if (response.body() == null)
            callback.error("查询失败")
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                // With code 1 but null data, neither success nor error is called.
                code.data?.let { callback.success(it) }
            }
        }

    }

    override fun onFailure(call: Call<Code<Safety>>, t: Throwable) {
        callback.error(t.toString())
    }
}
