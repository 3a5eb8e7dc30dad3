/*
 * Delivers a page of PointDetail records: code 1 passes data, p and max_p to success, while a null
 * body, any other code or a network failure calls error with no argument, dropping both the server
 * message and the throwable.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.PointDetail
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointDetailCallback(private val callback: ResultCallback) :
    Callback<Codes<PointDetail>> {

    override fun onFailure(call: Call<Codes<PointDetail>>, t: Throwable) {
        callback.error()
    }

    override fun onResponse(
        call: Call<Codes<PointDetail>>, response: Response<Codes<PointDetail>>
    ) {
        if (response.body() == null) {
            callback.error()
        }
        val codes = response.body()
        codes?.let {
            if (codes.code == 1) {
                callback.success(codes.data, codes.p, codes.max_p)
            } else {
                callback.error()
            }
        }
    }

}
