/*
 * Gates actions on the stored uid: a user counts as logged in when SpConsts.uid is not blank. Each
 * check shows a short toast and does nothing more when the user is not logged in. openGame builds
 * the game's detail address from the current BASEURL at call time.
 */
package com.tellerel.core.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.elvonex.core.api.ApiConfig
import com.elvonex.core.constants.IntentExtraKeys
import com.elvonex.core.constants.SpConsts
import com.tellerel.core.activities.BrowserActivity

object LoginHelper {
    fun isLoggedIn(context: Context) = SpConsts.uid.isNotBlank()

    /** True when logged in; otherwise a short prompt asks the user to log in first. */
    fun checkLogin(context: Context): Boolean {
        val loggedIn = isLoggedIn(context)
        if (!loggedIn) Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
        return loggedIn
    }

    /** A tap on [view] runs [block] once the login check passes. */
    fun checkLogin(view: View, context: Context, block: () -> Unit) =
        view.setOnClickListener { if (checkLogin(context)) block() }

    /** Opens the game's page, after the login check. */
    fun openGame(context: Context, gid: String) {
        // A failed check shows the toast and opens nothing.
        if (checkLogin(context))
            // For example, gid 42 opens BASEURL?ct=game&ac=detail&gid=42 in BrowserActivity, with
            // no title extra.
            ActivityNavigator.start(
                context, BrowserActivity::class.java,
                IntentExtraKeys.url to "${ApiConfig.BASEURL}?ct=game&ac=detail&gid=$gid"
            )
    }
}
