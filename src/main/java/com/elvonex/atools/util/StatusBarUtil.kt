/*
 * Looks up the platform's status_bar_height dimension by name. KeyboardWatcherTest adds this
 * height to the keyboard height it expects.
 */
package com.elvonex.atools.util

import android.content.Context

object StatusBarUtil {
    /** The system's status bar height in pixels, 0 where it has none. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
