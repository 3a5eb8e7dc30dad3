/*
 * Supplies one ViewPager2 page per top tab and picks the fragment class from each IndexTop entry's
 * type field. The page count follows the titles list, so the list and the pager must change
 * together.
 */
package com.tellerel.core.adapters.v3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elvonex.core.beans.IndexTop
import com.tellerel.core.fragments.v3.HomeOthersFragment
import com.tellerel.core.fragments.v3.HomeRecomFragment
import com.tellerel.core.fragments.v3.HomeTypeFiveFragment
import com.tellerel.core.fragments.v3.HomeTypeZeroFragment

class HomeTopTabAdapter(
    val fragment: Fragment,
    val titles: ArrayList<IndexTop>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return titles.size
    }

    /**
     * Types 0, 1 and 5 get fixed fragments with no arguments. Any other type, for example 3, gets
     * HomeOthersFragment built from that tab's IndexTop.
     */
    override fun createFragment(position: Int): Fragment {
        return when (titles[position].type) {
            0 -> HomeTypeZeroFragment()
            1 -> HomeRecomFragment()
            5 -> HomeTypeFiveFragment()
            else -> HomeOthersFragment.newInstance(titles[position])
        }
    }

}
