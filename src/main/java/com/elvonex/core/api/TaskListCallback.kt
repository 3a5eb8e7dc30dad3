/*
 * Delivers the Task list to a ResultCallback together with the server message on code 1; other
 * codes send that message to error, a missing body sends a fixed text, and a transport failure
 * sends the throwable's string form.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Task
import com.elvonex.core.listener.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskListCallback(private val callback: ResultCallback) : Callback<Codes<Task>> {

    override fun onResponse(call: Call<Codes<Task>>, response: Response<Codes<Task>>) {
        if (response.body()==null)
            callback.error("加载失败")
        response.body()?.let {
            if (it.code!=1) callback.error(it.message)
            else callback.success(it.data,it.message)
        }
    }

    override fun onFailure(call: Call<Codes<Task>>, t: Throwable) {
        callback.error(t.toString())
    }
}
