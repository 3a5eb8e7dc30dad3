/*
 * Reports a delete request to a ResultCallback; both outcomes carry the server message, sent to
 * success on code 1 and to error on any other code.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCallback(private val callback:ResultCallback):Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body()==null)
            // Only the null-body case uses this fixed text, and the let below is skipped then.
            callback.error("删除失败")
        response.body()?.let {
            if (it.code==1){
                callback.success(it.message)
            }else
                callback.error(it.message)
        }
    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.toString())
    }
}
