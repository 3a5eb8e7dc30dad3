/*
 * Handles a payment reply whose body wraps a single Deal, reporting code 1 to success and the
 * server message of any other code to error on the ResultCallback.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Deal
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DealPayCallback(private val callback: ResultCallback) : Callback<Code<Deal>> {
    override fun onFailure(call: Call<Code<Deal>>, t: Throwable) {
        callback.error(t.toString())
    }

    override fun onResponse(call: Call<Code<Deal>>, response: Response<Code<Deal>>) {
        if (response.body()==null){
            callback.error("支付失败")
        }
        response.body()?.let {
            if (it.code==1){
                // A code-1 body with null data still counts as success and passes an empty string
                // instead.
                callback.success(it.data ?: "")
            }else callback.error(it.message)
        }
    }
}
