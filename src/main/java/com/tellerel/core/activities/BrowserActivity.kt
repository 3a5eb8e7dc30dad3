/*
 * Opens the page whose address ActivityNavigator passed as a string extra, in a WebView that fills
 * the screen.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.elvonex.core.constants.IntentExtraKeys

/** Shows the page of the url extra, under the title extra. */
class BrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a title extra, the activity keeps its default title.
        intent.getStringExtra(IntentExtraKeys.title)?.let { title = it }
        val webView = WebView(this)
        setContentView(webView)
        // Without a url extra, onCreate returns and leaves the WebView empty.
        webView.loadUrl(intent.getStringExtra(IntentExtraKeys.url) ?: return)
    }
}
