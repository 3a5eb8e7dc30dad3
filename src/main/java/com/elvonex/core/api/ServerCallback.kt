/*
 * Maps a Retrofit Codes<Server> reply to ResultCallback: transport failures, a null body and any
 * code other than 1 all call error() without detail, and code 1 passes data, p and max_p.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Server
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServerCallback(private val callback: ResultCallback) : Callback<Codes<Server>> {

    override fun onFailure(call: Call<Codes<Server>>, t: Throwable) {
        callback.error()
    }

    override fun onResponse(call: Call<Codes<Server>>, response: Response<Codes<Server>>) {
        if (response.body() == null) {
            // With no body, only this error fires, because the check below skips the rest.
            callback.error()
        }
        val serverResponse = response.body()
        if (serverResponse != null) {
            if (serverResponse.code != 1) {
                callback.error()
            } else {
                callback.success(
                    serverResponse.data, serverResponse.p, serverResponse.max_p
                )
            }
        }
    }
}
