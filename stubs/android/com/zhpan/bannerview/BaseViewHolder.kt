// Stand-in for BannerViewPager's BaseViewHolder (not served): a page holder that binds one item.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(data: T, position: Int, pageSize: Int)

    fun findView(id: Int): View = itemView.findViewById(id)
}
