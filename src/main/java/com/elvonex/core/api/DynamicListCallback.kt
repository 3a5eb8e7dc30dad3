/*
 * Relays a page of Deal entries to a ResultCallback: code 1 sends data, p and max_p to success,
 * other codes send the server message to error, and an empty body or failure sends fixed or
 * throwable text.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Deal
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DynamicListCallback(private val callback: ResultCallback): Callback<Codes<Deal>> {
    override fun onResponse(call: Call<Codes<Deal>>, response: Response<Codes<Deal>>) {
        if (response.body()==null)
            callback.error("动态获取失败")
        response.body()?.let {
            if (it.code==1){
                callback.success(it.data,it.p,it.max_p)
            }else callback.error(it.message)
        }
    }

    override fun onFailure(call: Call<Codes<Deal>>, t: Throwable) {
        callback.error(t.toString())
    }
}
