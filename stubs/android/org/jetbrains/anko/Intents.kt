// Stand-in for Anko's startActivity (Anko is not served): starts T with the pairs as string extras.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Every value goes in as its toString() string extra; Anko's own startActivity keeps an Int,
 * Boolean or other supported type as that type and throws on unsupported ones.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).apply { params.forEach { putExtra(it.first, it.second?.toString()) } })
