/*
 * Maps a Retrofit Code<Game> reply to ResultCallback: failures report the Throwable text, null
 * bodies and non-1 codes report errors, and code 1 with data calls success with that game.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Game
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameCallback(private val callback: ResultCallback) : Callback<Code<Game>> {

    override fun onFailure(call: Call<Code<Game>>, t: Throwable) {
        callback.error(t.toString())
    }

    override fun onResponse(call: Call<Code<Game>>, response: Response<Code<Game>>) {
        if (response.body() == null) {
            callback.error("查询失败")
        }
        val codes = response.body()
        if (codes != null) {
            if (codes.code != 1) {
                callback.error(codes.message)
            } else {
                if (codes.data == null) {
                    // With code 1 but no data, error() fires and the let below is skipped, so
                    // success never follows.
                    callback.error()

                }
                codes.data?.let {
                    callback.success(it)
                }
            }
        }
    }
}
