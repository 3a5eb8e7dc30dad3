/*
 * Serves three fixed launch pages to a ViewPager. instantiateItem inflates launch_item for a
 * position, sets its title, middle and light images and its background, adds the view to the
 * container and returns that view as the page key. isViewFromObject compares that key with the
 * view, and destroyItem removes it again. The two calls must stay paired.
 */
package com.tellerel.core.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import com.tellerel.core.R

class LaunchAdapter(val context: Context) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page view itself, so comparing the two is
        // enough.
        return view == `object`
    }

    override fun getCount(): Int {
        // This count must match the three rows of items in instantiateItem, because a larger count
        // would index past that list.
        return 3
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context,R.layout.launch_item,null)
        // Per page: title, middle and light images, then the background
        val items = arrayListOf(arrayListOf(R.drawable.launch_title1,R.drawable.launch_mid1,R.drawable.launch_light1,R.drawable.launch_bg1),
            arrayListOf(R.drawable.launch_title2,R.drawable.launch_mid2,R.drawable.launch_light2,R.drawable.launch_bg2),
            arrayListOf(R.drawable.launch_title3,R.drawable.launch_mid3,R.drawable.launch_light3,R.drawable.launch_bg3))
        val titleView = view.findViewById<ImageView>(R.id.imageview1)
        val midView = view.findViewById<ImageView>(R.id.imageview2)
        val lightView = view.findViewById<ImageView>(R.id.imageview3)
        val rootView = view.findViewById<RelativeLayout>(R.id.root)
        titleView.setImageResource(items[position][0])
        midView.setImageResource(items[position][1])
        lightView.setImageResource(items[position][2])
        rootView.setBackgroundResource(items[position][3])
        container.addView(view)
        return view
    }


}
