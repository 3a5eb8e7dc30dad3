/*
 * Maps a Retrofit Codes<Game> page reply to ResultCallback: code 1 passes data with p and max_p,
 * failures report the Throwable text including its class name, and other codes report the server
 * message.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Game
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GamePageCallback(
    private val callback: ResultCallback,
) : Callback<Codes<Game>> {

    override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {
        callback.error(t.toString())
    }

    override fun onResponse(call: Call<Codes<Game>>, response: Response<Codes<Game>>) {
        if (response.body() == null) {
            // A null body leads to this error only.
            callback.error("查询失败")
        }
        val codes = response.body()
        if (codes != null) {
            if (codes.code != 1) {
                callback.error(codes.message)
            } else {
                callback.success(codes.data, codes.p, codes.max_p)
            }
        }
    }
}
