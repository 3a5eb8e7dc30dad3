package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.PointDetail
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointDetailCallback(private val callback: ResultCallback) : Callback<Codes<PointDetail>> {
    override fun onFailure(call: Call<Codes<PointDetail>>, t: Throwable) {
        callback.error()
    }

    override fun onResponse(call: Call<Codes<PointDetail>>, response: Response<Codes<PointDetail>>) {
        // A null body, a non-1 code and a network failure all call error with no message; only
        // code 1 reaches success.
        if (response.body() == null)
            callback.error()
        response.body()?.let {
            if (it.code != 1)
                callback.error()
            else callback.success(it.data, it.p, it.max_p)
        }
    }
}
