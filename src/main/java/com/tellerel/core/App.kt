/*
 * Hands the application to SpConsts at startup, before any stored-login read.
 */
package com.tellerel.core

import android.app.Application
import com.elvonex.core.constants.SpConsts

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SpConsts.context = this
    }
}
