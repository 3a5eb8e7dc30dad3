/*
 * Loads a page of PointMallBean items into a ResultCallback, where a code-1 body passes data, p,
 * max_p and the server message to success and every other outcome calls error() with no text.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.PointMallBean
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointMallCallback(private val callback: ResultCallback) : Callback<Codes<PointMallBean>> {
    override fun onResponse(call: Call<Codes<PointMallBean>>, response: Response<Codes<PointMallBean>>) {
        // An empty body calls error() and the let below then does nothing, so error fires once.
        if (response.body() == null)
            callback.error()
        response.body()?.let {
            if (it.code != 1)
                callback.error()
            else callback.success(it.data, it.p, it.max_p, it.message)
        }
    }

    override fun onFailure(call: Call<Codes<PointMallBean>>, t: Throwable) {
        callback.error()
    }
}
