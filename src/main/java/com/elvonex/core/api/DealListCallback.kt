/*
 * Relays a paged list of Deal items to a ResultCallback: on code 1 the data with p and max_p go to
 * success, otherwise the server message goes to error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Deal
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DealListCallback(private val callback: ResultCallback) : Callback<Codes<Deal>> {
    override fun onFailure(call: Call<Codes<Deal>>, t: Throwable) {
        callback.error(t.toString())
    }

    override fun onResponse(call: Call<Codes<Deal>>, response: Response<Codes<Deal>>) {
        // A missing body yields a fixed error, and the let below then does nothing.
        if (response.body()==null)
            callback.error("数据请求失败,请检查网络是否正常")
        response.body()?.let {
            if (it.code!=1)
                callback.error(it.message)
            else{
                callback.success(it.data,it.p,it.max_p)
            }
        }
    }
}
