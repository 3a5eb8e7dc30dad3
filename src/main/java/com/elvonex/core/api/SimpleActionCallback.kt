/*
 * Reduces an action reply to a bare outcome: code 1 calls success() with no data, any other code
 * forwards the server message to error, and a missing body or transport failure calls error()
 * without text.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 通用操作回调
 */
class SimpleActionCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body()==null)
            callback.error()
        response.body()?.let {
            if (it.code==1)
                callback.success()
            else
                callback.error(it.message)
        }
    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error()
    }

}
