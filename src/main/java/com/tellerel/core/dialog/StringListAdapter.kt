/*
 * Renders each string in the given row layout's text1 view, centered and in the font_33 color. The
 * layout must contain android.R.id.text1.
 */
package com.tellerel.core.dialog

import android.view.Gravity
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R

class StringListAdapter(@LayoutRes layout: Int, beans: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layout, beans) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(android.R.id.text1, item)
            .setTextColor(android.R.id.text1, ContextCompat.getColor(context, R.color.font_33))
        // Gravity is set on every bind, so recycled rows keep it too.
        holder.getView<TextView>(android.R.id.text1).gravity = Gravity.CENTER
    }

}
