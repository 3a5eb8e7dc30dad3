/*
 * Sends the join request through RxHttp with the stored uid and the group id. The reply is parsed
 * as Code<String>, and the callback runs inside the launched coroutine after await returns.
 */
package com.elvonex.core.api

import com.elvonex.core.beans.Code
import com.elvonex.core.constants.SpConsts
import com.rxlife.coroutine.RxLifeScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

object GroupChatApi {
    /** Asks the server to add the user to group [id]; onJoined runs only when it answers code 1. */
    fun join(id: String, onJoined: () -> Unit) {
        RxLifeScope().launch {
            val code = RxHttp.get("${ApiConfig.BASEURL}?ct=app&ac=join")
                .add("uid", SpConsts.uid)
                .add("id", id)
                .toParser(object : SimpleParser<Code<String>>() {}).await()
            // Any other code leaves onJoined uncalled and reports nothing to the caller.
            if (code.code == 1) onJoined()
        }
    }
}
