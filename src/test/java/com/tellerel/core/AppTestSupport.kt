/*
 * Helpers shared by the Robolectric tests: a bare host screen, draining the main looper, polling
 * for results that arrive from other threads, the local backend address and checks on started
 * screens. A test usually reads backend first, shows an adapter through list, then taps rows and
 * checks the intent with assertStarted and browser.
 */
package com.tellerel.core

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.constants.IntentExtraKeys
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * setup() runs create, start and resume, so the host can show views, dialogs and popups straight
 * away.
 */
fun activity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds, as the app's replies arrive from other threads. */
fun waitFor(done: () -> Boolean) {
    // The deadline is tested before each idle, so a condition still false after about 10_000 ms
    // ends in IllegalStateException "timed out" rather than a hung test.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        Thread.sleep(10)
    }
}

/** The backend stand-in of stubs/, started once; ApiConfig's setting points at it. */
val backend: String by lazy {
    "http://127.0.0.1:${BackendServer.start(0).address.port}/".also { System.setProperty("api.baseurl", it) }
}

/** The url that Glide was asked to load into [view]. */
fun glideModel(view: View) = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()

/** Shows [adapter] in a laid-out list of [host]. */
fun list(host: AppCompatActivity, adapter: RecyclerView.Adapter<*>) = RecyclerView(host).also {
    it.layoutManager = LinearLayoutManager(host)
    it.adapter = adapter
    host.setContentView(it)
    // The idle lets the layout pass run, so rows exist as children and getChildAt(i) finds row i.
    idle()
}

/** Checks the screen that [host] started last, and the extras that it was given. */
fun assertStarted(host: AppCompatActivity, screen: Class<*>, vararg extras: Pair<String, String>) {
    // nextStartedActivity hands out each started intent once, so successive calls check starts in
    // order; if none was started, the class name check fails before the !! below is reached.
    val intent: Intent? = shadowOf(host).nextStartedActivity
    assertEquals(screen.name, intent?.component?.className)
    extras.forEach { assertEquals(it.second, intent!!.getStringExtra(it.first)) }
}

/**
 * A null title leaves the title extra out, so assertStarted then checks only the url.
 */
fun browser(url: String, title: String? = null) =
    listOfNotNull(IntentExtraKeys.url to url, title?.let { IntentExtraKeys.title to it }).toTypedArray()
