/*
 * Checks a Code<UserInfo> response but forwards only text: code 1 sends the server message to
 * success, and other codes send it to error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.UserInfo
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoCallback(private val callback: ResultCallback) : Callback<Code<UserInfo>> {
    override fun onResponse(call: Call<Code<UserInfo>>, response: Response<Code<UserInfo>>) {
        // A null body, and a failure whose throwable has no message, get the fixed text.
        if (response.body() == null) callback.error("获取用户信息失败,请稍后重试")
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                // Unlike FetchUserInfoCallback, the UserInfo payload is not handed over, only
                // code.message.
                callback.success(code.message)
            }
        }

    }

    override fun onFailure(call: Call<Code<UserInfo>>, t: Throwable) {
        // A failure with a message passes that message alone, without the exception class name
        // that toString would add.
        callback.error(t.message ?: "获取用户信息失败,请稍后重试")
    }
}
