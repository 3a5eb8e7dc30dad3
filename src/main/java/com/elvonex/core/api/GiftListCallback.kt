/*
 * Converts Codes responses for gifts into ResultCallback calls: code 1 sends the data to success,
 * another code sends the server message to error, and a null body gets a fixed error text.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Gift
import com.elvonex.core.beans.GiftList
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftListCallback(private val callback: ResultCallback) : Callback<Codes<Gift>> {
    override fun onResponse(call: Call<Codes<Gift>>, response: Response<Codes<Gift>>) {
        // The null check runs first, and the let block below is then skipped, so a null body
        // raises a single error.
        if (response.body() == null)
            callback.error("获取失败,请刷新重试")
        val codes = response.body()
        codes?.let {
            if (it.code == 1)
                callback.success(it.data)
            else
                callback.error(it.message)
        }

    }

    override fun onFailure(call: Call<Codes<Gift>>, t: Throwable) {
        callback.error(t.toString())
    }
}

/**
 * Works like GiftListCallback but for Codes<GiftList>, and it also forwards p and max_p alongside
 * the data.
 */
class GiftPageCallback(private val callback: ResultCallback) : Callback<Codes<GiftList>> {
    override fun onResponse(call: Call<Codes<GiftList>>, response: Response<Codes<GiftList>>) {
        if (response.body() == null)
            callback.error("查询失败")
        response.body()?.let {
            // The body is read once here rather than stored, since the null case was already
            // reported above.
            if (it.code != 1) callback.error(it.message)
            else callback.success(it.data,it.p,it.max_p)
        }
    }

    override fun onFailure(call: Call<Codes<GiftList>>, t: Throwable) {
        callback.error(t.toString())
    }
}
