/*
 * Maps a Code<String> bind response to ResultCallback: a null body or a code other than 1 goes to
 * error, and code 1 goes to success.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BindPhoneCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body() == null)
            callback.error("绑定失败")
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                // Null data is replaced by the fixed success text, so success never receives null.
                callback.success(code.data ?: "绑定成功")
            }
        }

    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        // Throwable.toString yields the exception class name plus its message.
        callback.error(t.toString())
    }
}
