/*
 * Drives the keyboard watcher under Robolectric by faking the window's visible frame. The content
 * root reports a frame whose bottom the test sets, then fires a global layout pass; raising the
 * bottom by 300 px stands for a 300-px keyboard. The first test expects a shown report on every
 * short pass, and a hidden report only on the first full-height pass after them. It expects
 * nothing after stopWatching, and the same sequence from the interface form and the lambda form.
 * The second test expects each form's newer registration to replace its older one, while both
 * forms stay active side by side.
 */
package com.elvonex.atools.keyboard

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.widget.FrameLayout
import com.elvonex.atools.util.StatusBarUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The watcher reports the keyboard from the visible frame on each layout pass. */
@RunWith(RobolectricTestRunner::class)
class KeyboardWatcherTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The full screen height in pixels; a visible bottom equal to it means no keyboard.
     */
    private val screen = activity.resources.displayMetrics.heightPixels
    private var visibleBottom = screen
    private val root = object : FrameLayout(activity) {
        // Only the bottom varies; this override is how the watcher's measurement is faked.
        override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, 100, visibleBottom)
    }.also { activity.setContentView(it) }

    private fun layoutPass(bottom: Int) {
        visibleBottom = bottom
        root.viewTreeObserver.dispatchOnGlobalLayout()
        // Idles the main looper so that anything the watcher posted during the pass runs before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reportsKeyboardUpOnEachPassAndDownOnce() {
        val heard = mutableListOf<Pair<Boolean, Int>>()
        val viaFunction = mutableListOf<Pair<Boolean, Int>>()
        val watcher = KeyboardWatcher.create()
            .startWatching(activity, root, object : KeyboardStateListener {
                override fun onKeyboardStateChanged(isShowing: Boolean, keyboardHeight: Int) {
                    heard += isShowing to keyboardHeight
                }
            })
            .startWatchingWithFunction(activity, root) { shown, height -> viaFunction += shown to height }
        // The test expects the status bar height on top of the 300-px drop: with a 24-px status
        // bar, up would be (true, 324).
        val up = true to 300 + StatusBarUtil.getStatusBarHeight(activity)

        // A full-height pass while nothing is shown produces no report.
        layoutPass(screen)
        // Two short passes give two shown reports, so a shown state is reported again on every
        // pass.
        layoutPass(screen - 300)
        layoutPass(screen - 300)
        // Two full-height passes give one hidden report, with height 0.
        layoutPass(screen)
        layoutPass(screen)
        val expected = listOf(up, up, false to 0)
        assertEquals(expected, heard)
        assertEquals(expected, viaFunction)

        watcher.stopWatching()
        // After stopWatching, a short frame reaches neither listener.
        layoutPass(screen - 300)
        assertEquals(expected, heard)
        assertEquals(expected, viaFunction)
    }

    @Test
    fun watchingAgainReplacesTheListener() {
        val first = mutableListOf<Boolean>()
        val second = mutableListOf<Boolean>()
        val watcher = KeyboardWatcher.create()
        watcher.startWatching(activity, root, object : KeyboardStateListener {
            override fun onKeyboardStateChanged(isShowing: Boolean, keyboardHeight: Int) { first += isShowing }
        })
        watcher.startWatching(activity, root, object : KeyboardStateListener {
            override fun onKeyboardStateChanged(isShowing: Boolean, keyboardHeight: Int) { second += isShowing }
        })
        watcher.startWatchingWithFunction(activity, root) { shown, _ -> first += shown }
        watcher.startWatchingWithFunction(activity, root) { shown, _ -> second += shown }

        // The full-height pass reports nothing, so each entry in second comes from the short pass,
        // one per form.
        layoutPass(screen)
        layoutPass(screen - 300)
        assertEquals(listOf<Boolean>(), first)
        assertEquals(listOf(true, true), second)
    }
}
