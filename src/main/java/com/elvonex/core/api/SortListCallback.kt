package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Sort
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SortListCallback(private val callback: ResultCallback) : Callback<Codes<Sort>> {
    /**
     * A failure whose Throwable has no message triggers no callback at all.
     */
    override fun onFailure(call: Call<Codes<Sort>>, t: Throwable) {
        t.message?.let {
            callback.error(it)
        }
    }

    /**
     * A null body triggers no callback either, so the caller hears nothing in that case.
     */
    override fun onResponse(call: Call<Codes<Sort>>, response: Response<Codes<Sort>>) {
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
