/*
 * Maps a Retrofit Codes<Text> reply to ResultCallback, calling error() with no detail on a
 * failure, a non-1 code or a null body, and success with only data on code 1.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Text
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TextListCallback(private val callback: ResultCallback) : Callback<Codes<Text>> {

    override fun onFailure(call: Call<Codes<Text>>, t: Throwable) {
        callback.error()
    }

    override fun onResponse(call: Call<Codes<Text>>, response: Response<Codes<Text>>) {

        val codesResponse = response.body()
        if (codesResponse != null) {
            if (codesResponse.code != 1) {
                callback.error()
            } else {
                callback.success(codesResponse.data)
            }
        }
        // This runs after the body branch, where a null body fired nothing.
        if (response.body() == null) {
            callback.error()
        }
    }
}
