package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Sort
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SortListCallback(private val callback: ResultCallback) : Callback<Codes<Sort>> {
    /**
     * A failure whose Throwable has no message gets the fixed text.
     */
    override fun onFailure(call: Call<Codes<Sort>>, t: Throwable) {
        callback.error(t.message ?: "查询失败,请稍后重试")
    }

    /**
     * A null body gets the fixed text too.
     */
    override fun onResponse(call: Call<Codes<Sort>>, response: Response<Codes<Sort>>) {
        if (response.body() == null) callback.error("查询失败,请稍后重试")
        val sortCodes = response.body()
        if (sortCodes != null) {
            if (sortCodes.code != 1) {
                callback.error(sortCodes.message)
            } else {
                sortCodes.data.let {
                    callback.success(it)
                }
            }
        }
    }
}
