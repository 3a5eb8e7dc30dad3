/*
 * Reports a check-in reply to a ResultCallback, passing the server message to success on code 1
 * and to error otherwise.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckInCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.message ?: "签到失败")
    }

    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        response.body()?.let {
            if (it.code != 1) {
                callback.error(it.message)
            }else{
                callback.success(it.message)
            }
        }
        // Checked after the let block, which a null body skips, so in that case only this fixed
        // error fires.
        if (response.body() == null) callback.error("签到失败")
    }
}
