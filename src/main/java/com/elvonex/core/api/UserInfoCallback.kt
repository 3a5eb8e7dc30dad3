package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.UserInfo
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only code and message are read; the UserInfo payload is never forwarded.
 */
class UserInfoCallback(private val callback: ResultCallback) : Callback<Code<UserInfo>> {
    override fun onResponse(call: Call<Code<UserInfo>>, response: Response<Code<UserInfo>>) {
        // A null body triggers no callback, nor does a failure whose throwable has no message.
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                callback.success(code.message)
            }
        }

    }

    override fun onFailure(call: Call<Code<UserInfo>>, t: Throwable) {
        t.message?.let { callback.error(it) }
    }
}
