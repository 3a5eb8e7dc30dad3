/*
 * Handles a login response whose data is a token: code 1 stores it through SpConsts.saveToken,
 * then calls success with no argument, while a null body, another code or a network failure goes
 * to error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.constants.SpConsts
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body() == null)
            callback.error("登录失败,请稍后重试")
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                // saveToken is called before success, so listeners run only after it returns.
                SpConsts.saveToken(code.data!!)
                callback.success()
            }
        }

    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.toString())
    }

}
