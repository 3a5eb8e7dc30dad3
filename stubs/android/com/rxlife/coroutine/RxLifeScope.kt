// Stand-in for RxLife's RxLifeScope (RxLife is not served): runs the block on the main thread; a
// failure is caught and dropped instead of crashing the app.
package com.rxlife.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RxLifeScope {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> })

    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)
}
