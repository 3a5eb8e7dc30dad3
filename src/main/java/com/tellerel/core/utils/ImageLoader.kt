/*
 * Loads a URL into an ImageView with Glide, tied either to the view or to the given context.
 */
package com.tellerel.core.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    fun load(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }

    fun load(view: ImageView, context: Context, url: String) {
        Glide.with(context).load(url).into(view)
    }
}
