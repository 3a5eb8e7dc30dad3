/*
 * Three of these tab fragments have factories that put their one argument in a Bundle, under index
 * or indexTop. That keeps the value when the framework re-creates the fragment. Nothing shown here
 * reads the arguments back.
 */
package com.tellerel.core.fragments.v3

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elvonex.core.beans.IndexTop

// The tab pages; the factories keep their argument in the fragment's arguments.
class GameServerFragment : Fragment()
class GameYuYueFragment : Fragment()
class HomeRecomFragment : Fragment()
class HomeTypeFiveFragment : Fragment()
class HomeTypeZeroFragment : Fragment()

class GameTabFragments : Fragment() {
    object GameTabFactory {
        fun create(index: Int) = GameTabFragments().apply { arguments = Bundle().apply { putInt("index", index) } }
    }
}

class HomeFindFragments : Fragment() {
    object Factory {
        fun create(index: Int) = HomeFindFragments().apply { arguments = Bundle().apply { putInt("index", index) } }
    }
}

class HomeOthersFragment : Fragment() {
    companion object {
        /**
         * putSerializable needs IndexTop to be Serializable.
         */
        fun newInstance(indexTop: IndexTop) =
            HomeOthersFragment().apply { arguments = Bundle().apply { putSerializable("indexTop", indexTop) } }
    }
}
