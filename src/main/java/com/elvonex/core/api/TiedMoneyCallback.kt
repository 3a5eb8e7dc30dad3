/*
 * Converts a Codes<TiedMoney> response: code 1 sends the data to success, another code sends the
 * server message to error, and a null body or network failure also reports error.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.TiedMoney
import com.elvonex.core.listeners.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TiedMoneyCallback(private val callback: ResultCallback) : Callback<Codes<TiedMoney>> {

    override fun onResponse(call: Call<Codes<TiedMoney>>, response: Response<Codes<TiedMoney>>) {
        if (response.body() == null)
            // A null body calls error with no argument, and the let block below is then skipped.
            callback.error()
        val codes = response.body()
        codes?.let {
            if (codes.code == 1)
                callback.success(codes.data)
            else
                callback.error(codes.message)
        }
    }

    override fun onFailure(call: Call<Codes<TiedMoney>>, t: Throwable) {

        // The failure text comes from Throwable.toString, so it includes the exception class name.
        callback.error(t.toString())

    }

}
