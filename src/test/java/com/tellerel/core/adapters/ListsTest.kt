/*
 * Shows each list adapter in a real RecyclerView on a bare host and checks what the rows bind and
 * what a tap starts. Taps that need a token are tried before and after SpConsts.saveToken: before,
 * they leave only a toast or nothing; after, they open a screen. The group chat join goes to the
 * local backend, whose joins set records it, so that test waits for the row text to change.
 */
package com.tellerel.core.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.beans.Game
import com.elvonex.core.beans.GroupChatItem
import com.elvonex.core.beans.Nav
import com.elvonex.core.beans.VideoDiscuss
import com.elvonex.core.constants.SpConsts
import com.tellerel.core.R
import com.tellerel.core.activities.BillActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.MyAssetsActivity
import com.tellerel.core.activities.v3.SignActivity
import com.tellerel.core.activity
import com.tellerel.core.adapters.v3.GameListBorderAdapter
import com.tellerel.core.adapters.v3.GameListSoildAdapter
import com.tellerel.core.adapters.v3.HomeGroupChatListAdapter
import com.tellerel.core.assertStarted
import com.tellerel.core.backend
import com.tellerel.core.browser
import com.tellerel.core.dialog.VideoDiscussAdapter
import com.tellerel.core.list
import com.tellerel.core.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * JUnit builds a new ListsTest for each test, so every test gets its own host and its own
     * queue of started intents.
     */
    private val host = activity()
    private fun RecyclerView.row(i: Int): View = getChildAt(i)
    private fun RecyclerView.text(row: Int, id: Int) = row(row).findViewById<TextView>(id).text.toString()
    private fun nothingStarted() = assertNull(shadowOf(host).nextStartedActivity)

    @Test
    fun navEntriesOpenTheirPageOrScreen() {
        // Five entries: one with a url, three with types 302, 316 and 321 (the last with login =
        // 1) and one of type 307.
        val rows = list(host, NavAdapter(R.layout.nav_item, mutableListOf(
            Nav("客服", url = "http://www.site.example/kf"), Nav("账单", type = 302), Nav("资产", type = 316), Nav("签到", type = 321, login = 1), Nav("无", type = 307)
        )))
        assertEquals("客服", rows.text(0, R.id.tvTitle))
        rows.row(0).performClick()
        // An entry with a url opens the browser with its name as title.
        assertStarted(host, BrowserActivity::class.java, *browser("http://www.site.example/kf", "客服"))
        listOf(1 to BillActivity::class.java, 2 to MyAssetsActivity::class.java).forEach {
            rows.row(it.first).performClick()
            assertStarted(host, it.second)
        }
        // Type 307 starts nothing; the login = 1 entry also starts nothing until a token is saved,
        // and only then opens SignActivity.
        rows.row(4).performClick()
        nothingStarted()
        rows.row(3).performClick()
        nothingStarted()
        SpConsts.saveToken("u1")
        rows.row(3).performClick()
        assertStarted(host, SignActivity::class.java)
    }

    @Test
    fun gameRowsShowTagsAndDiscountAndOpenTheGame() {
        backend
        // g1 has two tags and 5折, g2 no tags and 10折, g3 only defaults; the expected visibilities
        // show the discount button only on g1.
        val games = arrayListOf(Game("g1", "一", arrayListOf("RPG", "热门"), "5折"), Game("g2", "二", arrayListOf(), "10折"), Game("g3", "三"))
        val rows = list(host, GameListBorderAdapter(R.layout.border_game_item, games))
        assertEquals("一", rows.text(0, R.id.tvName))
        val tags = rows.row(0).findViewById<RecyclerView>(R.id.bq)
        assertEquals(listOf("RPG", "热门"), (0..1).map { tags.text(it, R.id.tvBq) })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (0..2).map { rows.row(it).findViewById<View>(R.id.btDiscount).visibility })
        assertEquals("5折", rows.text(0, R.id.btDiscount))
        rows.row(0).performClick()
        // Without a token, tapping a game gives a toast and starts nothing.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        nothingStarted()

        SpConsts.saveToken("u1")
        rows.row(1).performClick()
        // With a token, the game page is the backend base plus ct=game&ac=detail&gid=<id>, opened
        // with no title, so g2 gives gid=g2.
        assertStarted(host, BrowserActivity::class.java, *browser("${backend}?ct=game&ac=detail&gid=g2"))
        // The solid layout is checked on the same data: its first row shows the first tag, and its
        // third row opens g3.
        val solid = list(host, GameListSoildAdapter(R.layout.soild_game_item, games))
        assertEquals("RPG", solid.row(0).findViewById<RecyclerView>(R.id.bq).text(0, R.id.tvBq))
        solid.row(2).performClick()
        assertStarted(host, BrowserActivity::class.java, *browser("${backend}?ct=game&ac=detail&gid=g3"))
    }

    @Test
    fun groupChatJoinNeedsLoginAndIsRecorded() {
        backend
        // One chat with id 7, so a successful join is recorded by the backend as "u8:7", the saved
        // token followed by the id.
        val rows = list(host, HomeGroupChatListAdapter(R.layout.group_chat_item, arrayListOf(GroupChatItem("7", "玩家群", "${backend}qun7"))))
        assertEquals("加入", rows.text(0, R.id.btJoin))
        rows.row(0).findViewById<View>(R.id.btJoin).performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())

        SpConsts.saveToken("u8")
        rows.row(0).findViewById<View>(R.id.btJoin).performClick()
        // The join reply arrives from another thread, so the test polls until the button text
        // changes instead of reading it straight after the tap.
        waitFor { rows.text(0, R.id.btJoin) == "已加入" }
        assertEquals(true, "u8:7" in BackendServer.joins)
        // Tapping the row itself, not the button, opens the chat url with the chat's name as
        // title.
        rows.row(0).performClick()
        assertStarted(host, BrowserActivity::class.java, *browser("${backend}qun7", "玩家群"))
    }

    @Test
    fun commentRowsBindAndPassLikeTaps() {
        val adapter = VideoDiscussAdapter(R.layout.video_discuss_item, arrayListOf(VideoDiscuss("小明", "好玩", 3)))
        // Starts at -1, so 0 after the tap proves that the child click reached the listener with
        // the row's position.
        var liked = -1
        adapter.setOnItemChildClickListener { _, view, position -> if (view.id == R.id.tvZan) liked = position }
        val rows = list(host, adapter)
        // Name, content and like count are bound as text, the count 3 as "3".
        assertEquals(listOf("小明", "好玩", "3"), listOf(R.id.tvName, R.id.tvContent, R.id.tvZan).map { rows.text(0, it) })
        rows.row(0).findViewById<View>(R.id.tvZan).performClick()
        assertEquals(0, liked)
    }
}
