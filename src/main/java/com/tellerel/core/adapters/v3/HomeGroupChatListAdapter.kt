/*
 * Shows group chat rows through data binding. Each row gets its GroupChatItem, a join button
 * styled from the join flag, and a tap that opens the item's url in BrowserActivity with its name
 * as title. Joining goes through LoginHelper.checkLogin and then GroupChatApi.join. The join
 * callback sets join to 1 and redraws the whole list, so the button switches to the joined style.
 */
package com.tellerel.core.adapters.v3

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.core.api.GroupChatApi
import com.elvonex.core.beans.GroupChatItem
import com.elvonex.core.constants.IntentExtraKeys
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.databinding.GroupChatItemBinding
import com.tellerel.core.utils.ActivityNavigator
import com.tellerel.core.utils.LoginHelper

import java.util.ArrayList

class HomeGroupChatListAdapter(layout: Int, beans: ArrayList<GroupChatItem>) :
    BaseQuickAdapter<GroupChatItem, BaseDataBindingHolder<GroupChatItemBinding>>(layout, beans) {
    override fun convert(holder: BaseDataBindingHolder<GroupChatItemBinding>, item: GroupChatItem) {
        holder.dataBinding?.item = item
        holder.dataBinding?.run {
            // Joining needs a login; a joined group is marked locally on success
            LoginHelper.checkLogin(btJoin, context, {
                // An item that is already joined (join == 1) sends no second request.
                if (item.join != 1)
                    GroupChatApi.join(item.id) {
                        item.join = 1
                        notifyDataSetChanged()
                    }
            })
            // The text, background and colour are all set on every bind so that reused rows match
            // the current flag. For example, join 1 gives no background and primary-coloured text,
            // and any other value gives the button_bg drawable with white text.
            btJoin.text = if (item.join == 1) "已加入" else "加入"
            btJoin.background =
                if (item.join == 1) null else ContextCompat.getDrawable(context, R.drawable.button_bg)
            btJoin.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.join == 1) R.color.colorPrimary else R.color.white
                )
            )
        }

        holder.itemView.setOnClickListener {
            ActivityNavigator.start(
                context,
                BrowserActivity::class.java,
                IntentExtraKeys.url to item.url,
                IntentExtraKeys.title to item.name
            )

        }

    }
}
