/*
 * Turns a Retrofit reply with a Code<String> body into one success or error call on the given
 * ResultCallback, with transport failures passing the throwable's string form.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountPublishCallback(private val callback: ResultCallback) : Callback<Code<String>> {
    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        if (response.body()==null)
            callback.error("账号发布,请检查网络是否正常")
        response.body()?.let {
            // Code 1 sends the message to success, code 2 calls error() without text, and any
            // other code forwards the message to error.
            when(it.code){
                1->callback.success(it.message)
                2->callback.error()
                else->callback.error(it.message)
            }
        }
    }

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        callback.error(t.toString())
    }

}
