/*
 * Checks binding and page-building code without scrolling a list: banner holders bound by hand,
 * tab adapters asked for each fragment, and BrowserActivity started with url and title extras.
 * Glide loads are read back through the model in the request string. Fragments are checked through
 * their class and arguments.
 */
package com.tellerel.core.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.beans.Banner
import com.elvonex.core.beans.IndexTop
import com.elvonex.core.beans.Slide
import com.elvonex.core.constants.IntentExtraKeys
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activity
import com.tellerel.core.adapters.v3.GameTopTabAdapter
import com.tellerel.core.adapters.v3.HomeFindTabAdapter
import com.tellerel.core.adapters.v3.HomeTopTabAdapter
import com.tellerel.core.fragments.PlaceholderFragment
import com.tellerel.core.fragments.v3.GameServerFragment
import com.tellerel.core.fragments.v3.GameTabFragments
import com.tellerel.core.fragments.v3.GameYuYueFragment
import com.tellerel.core.fragments.v3.HomeFindFragments
import com.tellerel.core.fragments.v3.HomeOthersFragment
import com.tellerel.core.fragments.v3.HomeRecomFragment
import com.tellerel.core.fragments.v3.HomeTypeFiveFragment
import com.tellerel.core.fragments.v3.HomeTypeZeroFragment
import com.tellerel.core.glideModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @Test
    fun bannerPagesBindSlidesAndImages() {
        val host = activity()
        val page = LayoutInflater.from(host).inflate(R.layout.banner_slide_item, null)
        // Bound as position 0 of one page; the asserts below map name to tvGameName, score and
        // type to tvGameType, the detail text to tvDetail, the one tag to one item in bq, the
        // cover to image and the icon to ivGameIcon.
        BannerViewHolder(page).bindData(Slide("http://x/cover.png", "http://x/icon.png", "三国", "策略国战", "9.5", "卡牌", arrayListOf("新服")), 0, 1)
        // The type line joins score and type with two spaces: "9.5" and "卡牌" give "9.5  卡牌".
        assertEquals(listOf("三国", "9.5  卡牌", "策略国战"), listOf(R.id.tvGameName, R.id.tvGameType, R.id.tvDetail).map { page.findViewById<TextView>(it).text.toString() })
        assertEquals(1, page.findViewById<RecyclerView>(R.id.bq).adapter!!.itemCount)
        assertEquals("http://x/cover.png", model(page.findViewById(R.id.image)))
        assertEquals("http://x/icon.png", model(page.findViewById(R.id.ivGameIcon)))

        val image = LayoutInflater.from(host).inflate(R.layout.banner_image_item, null)
        ReViewImageViewHolder(image).bindData(Banner("http://x/banner.png"), 0, 1)
        assertEquals("http://x/banner.png", model(image.findViewById(R.id.image)))
    }

    /**
     * Takes the text after model= up to the next comma, so "model=A, ..." gives A; a view with no
     * Glide load fails here with a NullPointerException.
     */
    private fun model(view: View) = Regex("model=([^,]+)").find(glideModel(view)!!)!!.groupValues[1]

    @Test
    fun tabsMakeTheirFragmentsWithTheirArgument() {
        val parent = Fragment()
        // commitNow attaches the parent synchronously, before the tab adapters below are built
        // from it.
        activity().supportFragmentManager.beginTransaction().add(parent, "tabs").commitNow()
        val others = IndexTop(7, "精选")
        // IndexTop values 0, 1 and 5 each get their own fragment class, and the value 7 gets
        // HomeOthersFragment.
        val home = HomeTopTabAdapter(parent, arrayListOf(IndexTop(0), IndexTop(1), IndexTop(5), others))
        assertEquals(listOf(HomeTypeZeroFragment::class.java, HomeRecomFragment::class.java, HomeTypeFiveFragment::class.java, HomeOthersFragment::class.java),
            (0 until home.itemCount).map { home.createFragment(it).javaClass })
        // Only the others fragment is checked for an argument: it carries its IndexTop under
        // "indexTop".
        assertEquals(others, home.createFragment(3).requireArguments().getSerializable("indexTop"))

        val game = GameTopTabAdapter(parent, arrayListOf("推荐", "新游", "热门", "预约", "开服", "更多"))
        // Six tabs: positions 0 and 5 get PlaceholderFragment, 1 and 2 GameTabFragments, 3
        // GameYuYueFragment and 4 GameServerFragment.
        assertEquals(listOf(PlaceholderFragment::class.java, GameTabFragments::class.java, GameTabFragments::class.java, GameYuYueFragment::class.java, GameServerFragment::class.java, PlaceholderFragment::class.java),
            (0 until game.itemCount).map { game.createFragment(it).javaClass })
        // The index argument is the position minus one: position 1 gets 0, and position 2 gets 1.
        assertEquals(listOf(0, 1), (1..2).map { game.createFragment(it).requireArguments().getInt("index") })

        val find = HomeFindTabAdapter(parent)
        // HomeFindTabAdapter takes no titles and gives five tabs here; each one is a
        // HomeFindFragments with its position as index.
        assertEquals(5, find.itemCount)
        (0 until 5).forEach {
            val tab = find.createFragment(it)
            assertEquals(HomeFindFragments::class.java, tab.javaClass)
            assertEquals(it, tab.requireArguments().getInt("index"))
        }
    }

    @Test
    fun browserShowsThePageAndTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra(IntentExtraKeys.url, "http://www.site.example/page").putExtra(IntentExtraKeys.title, "用户协议")
        // setup() runs the screen through create, start and resume, so its action bar and content
        // exist.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        assertEquals("用户协议", browser.supportActionBar!!.title)
        // The test expects the WebView to be the first child of the content frame, that is, the
        // screen's whole content view.
        val web = browser.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as WebView }
        // Robolectric's WebView shadow records the last url given to loadUrl instead of fetching a
        // page.
        assertEquals("http://www.site.example/page", shadowOf(web).lastLoadedUrl)
    }
}
