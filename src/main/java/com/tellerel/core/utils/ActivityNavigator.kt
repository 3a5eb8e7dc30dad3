/*
 * Starts activities with string-only extras, and converts dp to pixels.
 */
package com.tellerel.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityNavigator {
    /** Starts [cls] with the pairs as string extras. */
    fun start(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>) =
        context.startActivity(Intent(context, cls).apply { extras.forEach { putExtra(it.first, it.second?.toString()) } })

    fun startActivity(activity: Activity, cls: Class<*>, extras: Array<out Pair<String, Any?>>) =
        start(activity, cls, *extras)

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
     * truncates to 28.
     */
    fun dip2px(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
