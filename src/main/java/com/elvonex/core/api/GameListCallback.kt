package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Game
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameListCallback(
    private val callback: ResultCallback
) : Callback<Codes<Game>> {
    /**
     * A failure with a null message triggers no callback.
     */
    override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {
        t.message?.let { callback.error(it) }
    }

    /**
     * A null body triggers no callback. Success passes data together with p and max_p.
     */
    override fun onResponse(call: Call<Codes<Game>>, response: Response<Codes<Game>>) {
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
