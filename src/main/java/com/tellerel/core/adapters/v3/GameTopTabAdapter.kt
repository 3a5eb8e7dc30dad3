/*
 * Maps ViewPager2 tab positions to fragments. Position 0, and any position past 4, gets a
 * PlaceholderFragment. Positions 1 and 2 get game tab fragments from the factory with 0 and 1.
 * Position 3 gets GameYuYueFragment and position 4 gets GameServerFragment.
 */
package com.tellerel.core.adapters.v3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tellerel.core.fragments.PlaceholderFragment
import com.tellerel.core.fragments.v3.GameServerFragment
import com.tellerel.core.fragments.v3.GameTabFragments
import com.tellerel.core.fragments.v3.GameYuYueFragment

import java.util.ArrayList

class GameTopTabAdapter(val fragment: Fragment,val titles: ArrayList<String>) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0-> PlaceholderFragment()
            1-> GameTabFragments.GameTabFactory.create(0)
            2-> GameTabFragments.GameTabFactory.create(1)
            3-> GameYuYueFragment()
            4-> GameServerFragment()
            else-> PlaceholderFragment()
        }
    }

    override fun getItemCount(): Int {
        // The page count follows titles, so any title beyond the fifth gets a placeholder page.
        return titles.size
    }
}
