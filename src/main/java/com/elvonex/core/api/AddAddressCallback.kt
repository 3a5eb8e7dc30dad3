/*
 * Turns a Retrofit response carrying Code<UserInfo> into one ResultCallback call: code 1 sends the
 * server message to success, any other code sends it to error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.UserInfo
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddAddressCallback(private val callback: ResultCallback) : Callback<Code<UserInfo>> {
    override fun onResponse(call: Call<Code<UserInfo>>, response: Response<Code<UserInfo>>) {
        val code = response.body()
        code?.let {
            if (code.code != 1){
                callback.error(code.message)
            }else{
                callback.success(code.message)
            }
        }
        // This check runs after the let block, which is skipped on a null body, so a null body
        // gets exactly one error with the fixed text.
        if (response.body() == null)
            callback.error("新增地址失败")
    }

    override fun onFailure(call: Call<Code<UserInfo>>, t: Throwable) {
        callback.error(t.message ?: "新增地址失败")
    }
}
