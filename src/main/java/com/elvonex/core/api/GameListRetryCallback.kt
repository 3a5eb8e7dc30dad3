/*
 * Maps a Retrofit Codes<Game> reply to ResultCallback, passing only data on code 1, without p or
 * max_p, and the Throwable message or server message on errors.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Game
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameListRetryCallback(
    private val callback: ResultCallback
) : Callback<Codes<Game>> {
    override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {
        callback.error(t.message ?: "查询失败,请稍后重试")
    }

    override fun onResponse(
        call: Call<Codes<Game>>, response: Response<Codes<Game>>,
    ) {
        val codes = response.body()
        if (codes != null) {
            if (codes.code != 1) {
                callback.error(codes.message)
            } else {
                callback.success(codes.data)
            }
        }
        // This is checked after the body branch; a null body skips that branch, so only this error
        // fires.
        if (response.body() == null) {
            callback.error("查询失败,请稍后重试")
        }
    }
}
