/*
 * Delivers a page of Collection items: code 1 passes data with its p and max_p values to success,
 * while a null body, another code or a network failure calls error with no argument.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Collection
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionListCallback(private val callback: ResultCallback) : Callback<Codes<Collection>> {
    override fun onResponse(call: Call<Codes<Collection>>, response: Response<Codes<Collection>>) {
        if (response.body() == null) {
            callback.error()
        }
        val codes = response.body()
        codes?.let {
            if (codes.code == 1) {
                callback.success(codes.data, codes.p, codes.max_p)
            } else {
                // A non-1 code discards the server message, so the listener cannot tell this case
                // apart from a null body or a failure.
                callback.error()
            }
        }
    }

    override fun onFailure(call: Call<Codes<Collection>>, t: Throwable) {
        callback.error()
    }

}
