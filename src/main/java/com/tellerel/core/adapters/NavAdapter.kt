/*
 * Shows a list of Nav entries, each with its name and an icon loaded by Glide, and turns a tap
 * into navigation. The click listener first checks the entry's login flag. NavClick then picks a
 * destination: a non-empty url opens BrowserActivity with the entry's name as title, and otherwise
 * the numeric type selects an activity.
 */
package com.tellerel.core.adapters

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.beans.Nav
import com.elvonex.core.constants.IntentExtraKeys
import com.tellerel.core.R
import com.tellerel.core.activities.AboutActivity
import com.tellerel.core.activities.BillActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.CollectionActivity
import com.tellerel.core.activities.GiftActivity
import com.tellerel.core.activities.MyAssetsActivity
import com.tellerel.core.activities.MyDiscussActivity
import com.tellerel.core.activities.RankActivity
import com.tellerel.core.activities.SafetyActivity
import com.tellerel.core.activities.ServerActivity
import com.tellerel.core.activities.ShareActivity
import com.tellerel.core.activities.SmallAccountManagerActivity
import com.tellerel.core.activities.TiedMoneyActivity
import com.tellerel.core.activities.settings.SettingsV3Activity
import com.tellerel.core.activities.v3.SignActivity
import com.tellerel.core.utils.ActivityNavigator
import com.tellerel.core.utils.LoginHelper

/**
 * layout is the item layout resource passed on to BaseQuickAdapter, and beans is the list that
 * backs the rows.
 */
class NavAdapter(val layout: Int,beans: MutableList<Nav>):BaseQuickAdapter<Nav,BaseViewHolder>(layout,beans) {

    override fun convert(helper: BaseViewHolder, item: Nav) {

        helper.setText(R.id.tvTitle,item.name)
        // The icon is loaded into the row's ivIcon view on every bind, so a reused row gets the
        // current entry's icon.
        Glide.with(context).load(item.icon).into(helper.getView(R.id.ivIcon) as ImageView)
        helper.itemView.setOnClickListener {
            // Entries that need an account only open once the user is logged in
            if(item.login==1){
                // When the entry needs a login and this check fails, the listener does nothing
                // further.
                if (LoginHelper.isLoggedIn(context)){
                    NavClick(item)
                }
            }else
                NavClick(item)
        }

    }

    // Opens the entry's web page if it has one, otherwise the screen for its type code
    private fun NavClick(item: Nav) {
        when{
            // The url branch is tested first, so an entry with both a url and a type always opens
            // the browser; for example, type 302 with a url never reaches BillActivity.
            item.url.isNotEmpty()->{
                ActivityNavigator.start(
                    context,
                    BrowserActivity::class.java,
                    IntentExtraKeys.title to item.name,
                    IntentExtraKeys.url to item.url
                )
            }
            item.type==302 -> ActivityNavigator.start(context, BillActivity::class.java)
            item.type==303 -> ActivityNavigator.start(context, SmallAccountManagerActivity::class.java)
            item.type==304 -> ActivityNavigator.start(context, CollectionActivity::class.java)
            item.type==305 -> ActivityNavigator.start(context, TiedMoneyActivity::class.java)
            item.type==306 -> ActivityNavigator.start(context, SettingsV3Activity::class.java)
            item.type==308 -> ActivityNavigator.start(context, SafetyActivity::class.java)
            item.type==310 -> ActivityNavigator.start(context, RankActivity::class.java)
            item.type==311 -> ActivityNavigator.start(context, GiftActivity::class.java)
            item.type==312 -> ActivityNavigator.start(context, ServerActivity::class.java)
            item.type==313 -> ActivityNavigator.start(context, ShareActivity::class.java)
            item.type==317 -> ActivityNavigator.start(context, MyDiscussActivity::class.java)
            item.type==318 -> ActivityNavigator.start(context, AboutActivity::class.java)
            // Types 315 and 316 both open MyAssetsActivity, and 301 and 311 both open
            // GiftActivity. A type not listed here, such as 307, matches no branch, and the tap
            // does nothing.
            item.type==315 -> ActivityNavigator.start(context, MyAssetsActivity::class.java)
            item.type==316 -> ActivityNavigator.start(context, MyAssetsActivity::class.java)
            item.type==321-> ActivityNavigator.start(context, SignActivity::class.java)
            item.type==301-> ActivityNavigator.start(context, GiftActivity::class.java)
        }
    }
}
