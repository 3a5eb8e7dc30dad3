/*
 * Maps a Retrofit Codes<Deal> reply to ResultCallback: a failure, a null body or a code other than
 * 1 calls error(), and code 1 passes data, p and max_p.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Deal
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DealCallback(private val callback: ResultCallback) : Callback<Codes<Deal>> {

    override fun onFailure(call: Call<Codes<Deal>>, t: Throwable) {
        // The Throwable is dropped, so no detail reaches the caller.
        callback.error()
    }

    override fun onResponse(call: Call<Codes<Deal>>, response: Response<Codes<Deal>>) {
        if (response.body() == null) {
            // With no body, nothing after this fires.
            callback.error()
        }
        val dealResponse = response.body()
        if (dealResponse != null) {
            if (dealResponse.code != 1) {
                callback.error()
            } else {
                callback.success(
                    dealResponse.data, dealResponse.p, dealResponse.max_p
                )
            }
        }
    }
}
