/*
 * Passes the data, p and max_p of a code-1 Codes<Deal> page to the ResultCallback; empty bodies,
 * other codes and transport failures all call error() with no message, so the listener gets no
 * error text.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Deal
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DealPageCallback(private val callback: ResultCallback) : Callback<Codes<Deal>> {
    override fun onResponse(call: Call<Codes<Deal>>, response: Response<Codes<Deal>>) {
        if (response.body() == null) callback.error()
        response.body()?.let {
            if (it.code == 1) {
                callback.success(it.data,it.p,it.max_p)
            } else callback.error()
        }
    }

    override fun onFailure(call: Call<Codes<Deal>>, t: Throwable) {
        callback.error()
    }
}
