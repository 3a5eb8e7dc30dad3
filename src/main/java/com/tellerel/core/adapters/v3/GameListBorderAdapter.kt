/*
 * Fills game rows through data binding. Each row gets its Game, a horizontal tag list through
 * BqBorderAdapter, a tap that opens the game by gid, and a discount badge. The adapter also
 * implements the library's LoadMoreModule for paging at the end of the list.
 */
package com.tellerel.core.adapters.v3

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.elvonex.core.beans.Game
import com.tellerel.core.R
import com.tellerel.core.adapters.BqBorderAdapter
import com.tellerel.core.databinding.BorderGameItemBinding
import com.tellerel.core.utils.LoginHelper

import java.util.ArrayList

class GameListBorderAdapter(layout: Int, beans: ArrayList<Game>) :
    BaseQuickAdapter<Game, BaseDataBindingHolder<BorderGameItemBinding>>(layout, beans),
    LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<BorderGameItemBinding>,
        item: Game
    ) {
        // Every step goes through ?., so a holder without a binding is left as it is.
        holder.dataBinding?.game = item
        holder.dataBinding?.run {
            // The layout manager and adapter are rebuilt on each bind, so a reused row shows only
            // the current game's tags.
            bq.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            bq.adapter = BqBorderAdapter(R.layout.bq_item, item.biaoqian)
            holder.itemView.setOnClickListener {
                LoginHelper.openGame(context, item.gid)
            }
        }
        holder.dataBinding?.run {
            // The discount badge is hidden for no discount ("10折") or an empty value
            if ("10折" == item.zhekou || item.zhekou.isEmpty()) btDiscount.visibility = View.GONE else {
                btDiscount.visibility = View.VISIBLE
                btDiscount.text = item.zhekou
            }
        }

    }
}
