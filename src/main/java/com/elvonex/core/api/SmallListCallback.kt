/*
 * Converts a Codes<Small> response: code 1 sends the data to success, another code sends the
 * server message to error, and a null body or network failure goes to error too.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Small
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmallListCallback(private val callback: ResultCallback) : Callback<Codes<Small>> {

    override fun onResponse(call: Call<Codes<Small>>, response: Response<Codes<Small>>) {
        if (response.body() == null)
            // A null body calls error with no text, while a non-1 code passes the server message.
            callback.error()
        val codes = response.body()
        codes?.let {
            if (codes.code == 1)
                callback.success(codes.data)
            else
                callback.error(codes.message)
        }
    }

    override fun onFailure(call: Call<Codes<Small>>, t: Throwable) {

        // The failure text is Throwable.toString, meaning the class name plus the message.
        callback.error(t.toString())

    }
}
