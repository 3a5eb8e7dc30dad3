/*
 * Supplies five ViewPager2 pages, each built by HomeFindFragments.Factory from its position, 0 to
 * 4.
 */
package com.tellerel.core.adapters.v3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tellerel.core.fragments.v3.HomeFindFragments

class HomeFindTabAdapter(val fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return HomeFindFragments.Factory.create(position)
    }

    override fun getItemCount(): Int {
        return 5
    }
}
