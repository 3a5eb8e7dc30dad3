package com.tellerel.core.adapters.v3

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.beans.Game
import com.tellerel.core.R
import com.tellerel.core.adapters.BqSoildAdapter
import com.tellerel.core.databinding.SoildGameItemBinding
import com.tellerel.core.utils.LoginHelper

import java.util.ArrayList

/**
 * Same row contents as GameListBorderAdapter. The binding is attached by hand to a plain
 * BaseViewHolder, and a tap opens the game by gid.
 */
class GameListSoildAdapter(layout: Int, beans: ArrayList<Game>) :
    BaseQuickAdapter<Game, BaseViewHolder>(layout, beans) {
    // Binds the item layout so convert can read it through getBinding
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<SoildGameItemBinding>(viewHolder.itemView)
    }
    override fun convert(holder: BaseViewHolder, item: Game) {
        // With no binding, nothing in the row is set, not even the click listener.
        holder.getBinding<SoildGameItemBinding>()?.let {
            it.game = item
            // A fresh layout manager and adapter on each bind keep recycled rows from showing
            // earlier tags.
            it.bq.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.bq.adapter = BqSoildAdapter(R.layout.bq_item, item.biaoqian)
            holder.itemView.setOnClickListener {
                LoginHelper.openGame(context, item.gid)
            }
        }
    }
}
