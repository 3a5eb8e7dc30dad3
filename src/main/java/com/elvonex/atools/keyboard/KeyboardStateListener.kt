/*
 * Receives the keyboard's shown state and height, as KeyboardWatcherTest records them.
 */
package com.elvonex.atools.keyboard

interface KeyboardStateListener {
    fun onKeyboardStateChanged(isShowing: Boolean, keyboardHeight: Int)
}
