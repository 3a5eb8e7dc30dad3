package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Server
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServerListCallback(private val callback: ResultCallback) : Callback<Codes<Server>> {
    override fun onResponse(call: Call<Codes<Server>>, response: Response<Codes<Server>>) {
        // A body with code 1 reaches the listener with data, p and max_p; anything else, a
        // failure included, calls error().
        if (response.body() == null) callback.error()
        response.body()?.let {
            if (it.code==1){
                callback.success(it.data,it.p,it.max_p)
            } else callback.error()
        }
    }

    override fun onFailure(call: Call<Codes<Server>>, t: Throwable) {
        callback.error()
    }
}
