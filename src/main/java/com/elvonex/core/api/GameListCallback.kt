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
     * A failure with a null message gets the fixed text.
     */
    override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {
        callback.error(t.message ?: "查询失败,请稍后重试")
    }

    /**
     * A null body gets the fixed text. Success passes data together with p and max_p.
     */
    override fun onResponse(call: Call<Codes<Game>>, response: Response<Codes<Game>>) {
        if (response.body() == null) callback.error("查询失败,请稍后重试")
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
