/*
 * Resolves a Code<UserInfo> fetch into ResultCallback calls: code 1 with data passes the UserInfo
 * to success, and otherwise error gets the server message, the fixed text on a null body, or the
 * throwable's message on a network failure.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.UserInfo
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchUserInfoCallback(private val callback: ResultCallback) :
    Callback<Code<UserInfo>> {
    override fun onResponse(call: Call<Code<UserInfo>>, response: Response<Code<UserInfo>>) {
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
        // This sits after the let block, so a null body yields one error rather than two.
        if (response.body() == null)
            callback.error("获取用户信息失败,请稍后重试")
    }

    override fun onFailure(call: Call<Code<UserInfo>>, t: Throwable) {
        // A throwable with no message gets the fixed text.
        callback.error(t.message ?: "获取用户信息失败,请稍后重试")
    }

}
