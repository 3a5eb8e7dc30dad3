/*
 * Two BaseQuickAdapter list adapters show each tag string in the row's tvBq view: one fills the
 * tag, the other outlines it. The caller passes an item layout that must contain tvBq, plus the
 * tag list, such as a Game's biaoqian. Both read their colours from the adapter's context on every
 * bind.
 */
package com.tellerel.core.adapters

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R

/** A row of tags, each filled with the primary colour. */
class BqSoildAdapter(layout: Int, beans: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layout, beans) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // setBackgroundColor replaces any background that the layout gave tvBq.
        holder.setText(R.id.tvBq, item)
            .setTextColor(R.id.tvBq, ContextCompat.getColor(context, R.color.white))
            .setBackgroundColor(R.id.tvBq, ContextCompat.getColor(context, R.color.colorPrimary))
    }
}

/** A row of tags, each outlined in the primary colour. */
class BqBorderAdapter(layout: Int, beans: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layout, beans) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val primary = ContextCompat.getColor(context, R.color.colorPrimary)
        holder.setText(R.id.tvBq, item).setTextColor(R.id.tvBq, primary)
        // The stroke width is 2 pixels, not dp, and the GradientDrawable gets no fill colour, so
        // only the outline shows.
        holder.getView<android.view.View>(R.id.tvBq).background = GradientDrawable().apply { setStroke(2, primary) }
    }
}
