/*
 * Binds one banner page from a Banner by loading its image into the page's rounded image view
 * through ImageLoader; the position and page count are not used.
 */
package com.tellerel.core.adapters

import android.view.View

import com.elvonex.core.beans.Banner
import com.tellerel.core.R
import com.tellerel.core.utils.ImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BaseViewHolder

class ReViewImageViewHolder(itemView: View) : BaseViewHolder<Banner>(itemView) {

    override fun bindData(data: Banner, position: Int, pageSize: Int) {
        val imageView = findView(R.id.image)
        ImageLoader.load(imageView as RoundedImageView, data.image)
    }
}
