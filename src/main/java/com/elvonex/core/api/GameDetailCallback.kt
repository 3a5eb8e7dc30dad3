/*
 * Maps a Retrofit Code<GameDetail> reply to ResultCallback, reporting the Throwable text on
 * failure, a fixed text on a null body, the server message on a code other than 1, and the detail
 * on success.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.GameDetail
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameDetailCallback(private val callback: ResultCallback) : Callback<Code<GameDetail>> {

    override fun onFailure(call: Call<Code<GameDetail>>, t: Throwable) {
        callback.error(t.toString())
    }

    override fun onResponse(
        call: Call<Code<GameDetail>>,
        response: Response<Code<GameDetail>>,
    ) {
        if (response.body() == null) {
            callback.error("查询失败")
        }
        val codes = response.body()
        if (codes != null) {
            if (codes.code != 1) {
                callback.error(codes.message)
            } else {
                if (codes.data == null) {
                    // Code 1 without data reports the server message, and the let below then does
                    // nothing.
                    callback.error(codes.message)

                }
                codes.data?.let {
                    callback.success(it)
                }
            }
        }
    }
}
