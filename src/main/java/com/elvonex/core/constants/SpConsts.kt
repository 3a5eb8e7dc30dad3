/*
 * Every access opens the spUser preferences again, so context must be set before the first read or
 * the lateinit throws.
 */
package com.elvonex.core.constants

import android.content.Context

/**
 * The stored login: the value that saveToken keeps is the uid that requests send.
 */
object SpConsts {
    /** Set by the app's Application class. */
    lateinit var context: Context

    private val sp get() = context.getSharedPreferences("spUser", Context.MODE_PRIVATE)

    /**
     * A missing key gives an empty string, which LoginHelper counts as logged out.
     */
    val uid: String get() = sp.getString("uid", "") ?: ""

    fun saveToken(token: String) = sp.edit().putString("uid", token).apply()
}
