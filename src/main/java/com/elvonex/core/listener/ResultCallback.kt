/*
 * ResultCallback's overloads carry plain, list, paged and message replies, with empty defaults so
 * an implementer overrides only the ones it uses. DetailListener has no defaults, so an
 * implementer must provide both methods.
 */
package com.elvonex.core.listener

/**
 * What a request's callback tells its caller; each form does nothing unless overridden.
 */
interface ResultCallback {
    fun success() {}
    fun success(data: Any?) {}
    fun success(data: List<*>?, message: String) {}
    fun success(data: List<*>?, p: Int, maxP: Int) {}
    fun success(data: List<*>?, p: Int, maxP: Int, message: String) {}
    fun error() {}
    fun error(message: String) {}
}

/**
 * What a detail request tells its caller.
 */
interface DetailListener {
    fun success(data: Any)
    fun error(message: String)
}
