/*
 * Lists VideoDiscuss items through data binding and supports loading more. Each row's binding is
 * created once when its holder is made, and each later bind passes the current item to it.
 */
package com.tellerel.core.dialog

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.elvonex.core.beans.VideoDiscuss
import com.tellerel.core.R
import com.tellerel.core.databinding.VideoDiscussItemBinding

class VideoDiscussAdapter(@LayoutRes layout: Int, beans: ArrayList<VideoDiscuss>) :
    BaseQuickAdapter<VideoDiscuss, BaseViewHolder>(layout, beans), LoadMoreModule {

    init {
        // Registers tvZan so that taps on it reach the adapter's child click listener instead of
        // the row click.
        addChildClickViewIds(R.id.tvZan)
    }

    override fun convert(holder: BaseViewHolder, item: VideoDiscuss) {
        holder.getBinding<VideoDiscussItemBinding>()?.setItem(item)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<VideoDiscussItemBinding>(viewHolder.itemView)
    }
}
