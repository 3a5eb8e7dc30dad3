/*
 * Turns a Retrofit Code<String> reply into ResultCallback calls: errors for failures, null bodies
 * and non-1 codes, and success with the string otherwise.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CodeStringCallback(private val callback: ResultCallback) : Callback<Code<String>> {

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.toString())
    }

    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body() == null) {
            // With a null body, only this error fires, since the later null check skips the rest.
            callback.error("领取失败")
        }
        val codes = response.body()
        if (codes != null) {
            if (codes.code != 1) {
                callback.error(codes.message)
            } else {
                // A code of 1 with null data still reports success, passing this fixed message.
                val code: String = if (codes.data == null) "未生成礼包码,请重新领取" else codes.data!!
                callback.success(code)
            }
        }
    }
}
