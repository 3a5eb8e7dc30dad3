/*
 * ActivityNavigator.start stores the extras as strings under these keys; LoginHelper sets url.
 */
package com.elvonex.core.constants

/** The names of the extras that BrowserActivity reads. */
object IntentExtraKeys {
    const val url = "url"
    const val title = "title"
}
