/*
 * Feeds a product detail reply to a DetailListener: code 1 passes the DealProductDetail data to
 * success, other codes pass the server message to error, and failures pass the throwable's string
 * form.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.DealProductDetail
import com.elvonex.core.listener.DetailListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DealProductDetailCallback(private val callback: DetailListener):Callback<Code<DealProductDetail>>{
    override fun onFailure(call: Call<Code<DealProductDetail>>, t: Throwable) {
        callback.error(t.toString())
    }

    override fun onResponse(call: Call<Code<DealProductDetail>>, response: Response<Code<DealProductDetail>>) {
        if (response.body()==null){
            callback.error("数据获取失败")
        }
        response.body()?.let {
            if (it.code==1){
                // Null data falls back to an empty string, so success is still called.
                callback.success(it.data ?: "")
            }else{
                callback.error(it.message)
            }
        }
    }
}
