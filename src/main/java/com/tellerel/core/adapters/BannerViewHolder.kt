/*
 * Fills one banner page from a Slide. The cover image and game icon are loaded through
 * ImageLoader. Three text views get the game name, the point and type line, and the detail text. A
 * horizontal list shows the slide's tag entries through BqSoildAdapter.
 */
package com.tellerel.core.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvonex.core.beans.Slide
import com.tellerel.core.R
import com.tellerel.core.utils.ImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BaseViewHolder

class BannerViewHolder(itemView: View) : BaseViewHolder<Slide>(itemView) {
    override fun bindData(data: Slide, position: Int, pageSize: Int) {
        with(findView(R.id.image) as RoundedImageView) {
            ImageLoader.load(this, data.image)
        }
        with(findView(R.id.ivGameIcon) as ImageView) {
            ImageLoader.load(this, data.icon)
        }
        with(findView(R.id.tvGameName) as TextView) {
            text = data.game_name
        }
        with(findView(R.id.tvGameType) as TextView) {
            // The point and type are joined with two spaces, so a point of "4.5" and a type of
            // "RPG" give "4.5  RPG".
            text = data.point+"  "+data.type
        }
        with(findView(R.id.tvDetail) as TextView) {
            text = data.name
        }
        with(findView(R.id.bq) as RecyclerView) {
            // A new layout manager and adapter are made on every bind, so a reused page never
            // keeps the previous slide's tags.
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = BqSoildAdapter(R.layout.bq_item, data.biaoqian)
        }
    }
}
