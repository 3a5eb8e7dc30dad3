package com.elvonex.core.beans

/**
 * The backend's reply: code 1 is success, message its text, data the payload when there is one.
 */
data class Code<T>(var code: Int = 0, var message: String = "", var data: T? = null)

/**
 * A paged list reply: data holds page p of max_p.
 */
data class Codes<T>(
    var code: Int = 0,
    var message: String = "",
    var data: List<T> = ArrayList(),
    var p: Int = 0,
    var max_p: Int = 0
)
