/*
 * Reports a Safety lookup through ResultCallback: the Safety object goes to success only when the
 * code is 1 and the data is non-null, a null body gets the fixed text, and other failures get the
 * server message or the throwable string.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Safety
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SafetyInfoCallback(private val callback: ResultCallback) : Callback<Code<Safety>> {
    override fun onResponse(call: Call<Code<Safety>>, response: Response<Code<Safety>>) {
        if (response.body() == null)
            // The let block that follows does nothing on null, so this is the only callback call
            // for a missing body.
            callback.error("查询失败")
        val code = response.body()
        code?.let {
            if (code.code != 1) {
                callback.error(code.message)
            } else {
                // With code 1 but null data, error gets the server message.
                code.data?.let { callback.success(it) } ?: callback.error(code.message)
            }
        }

    }

    override fun onFailure(call: Call<Code<Safety>>, t: Throwable) {
        callback.error(t.toString())
    }
}
