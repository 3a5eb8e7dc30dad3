/*
 * Drives each dialog helper on a bare host and checks it through its views: the agreement dialog's
 * links and buttons, the visitor coupon loaded from the local backend, the open-vip dialog and the
 * list popup. latest() reads the dialog that Robolectric saw shown last, so each check follows the
 * call that showed it.
 */
package com.tellerel.core.dialog

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.constants.SpConsts
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activity
import com.tellerel.core.assertStarted
import com.tellerel.core.backend
import com.tellerel.core.browser
import com.tellerel.core.glideModel
import com.tellerel.core.idle
import com.tellerel.core.utils.ActivityNavigator
import com.tellerel.core.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val host = activity()
    /**
     * Fails with ClassCastException if the last dialog shown is not an AndroidX AlertDialog.
     */
    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun agreementLinksOpenTheBrowserAndTheButtonsAnswer() {
        var answer: Boolean? = null
        host.showPactView { answer = it }
        val dialog = latest()
        // Not cancelable, so back or an outside tap cannot close it without an answer.
        assertFalse(shadowOf(dialog).isCancelable)
        val content = dialog.findViewById<TextView>(R.id.tvContent)!!
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Exactly two spans, covering the bracketed names in order.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Spans are clicked directly rather than by touch; each opens the browser with its
        // agreement id, 1 or 2, and the name without brackets as title.
        links[0].onClick(content)
        assertStarted(host, BrowserActivity::class.java, *browser("http://www.site.example/?ct=zhanwu&ac=agreement&id=1", "用户协议"))
        links[1].onClick(content)
        assertStarted(host, BrowserActivity::class.java, *browser("http://www.site.example/?ct=zhanwu&ac=agreement&id=2", "隐私政策"))

        dialog.findViewById<View>(R.id.tv3)!!.performClick()
        assertEquals(true, answer)
        // Accepting answers true and closes the dialog, while the host stays open.
        assertFalse(dialog.isShowing || host.isFinishing)

        // Shown again on the same host, rejecting answers false, closes the dialog and finishes
        // the host.
        host.showPactView { answer = it }
        latest().findViewById<View>(R.id.tv2)!!.performClick()
        assertEquals(false, answer)
        assertFalse(latest().isShowing)
        assertTrue(host.isFinishing)
    }

    @Test
    fun visitorCouponNeedsLoginThenOpensItsPage() {
        backend
        host.showFirstPayDialog()
        val dialog = latest()
        val image = dialog.findViewById<View>(R.id.image)!!
        // The image gets its click listener only after the coupon reply has arrived, so the test
        // waits; the expected url is coupon.json's with the backend base filled in.
        waitFor { image.hasOnClickListeners() }
        assertTrue(glideModel(image)!!.contains("model=${backend}coupon.png"))

        image.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // Runs anything the tap posted, so a start queued behind the toast would still show in the
        // check below.
        idle()
        assertNull(shadowOf(host).nextStartedActivity)

        SpConsts.saveToken("u1")
        image.performClick()
        // Polled rather than checked once, since the close may follow later looper work.
        waitFor { !dialog.isShowing }
        // The coupon's page opens with no title extra.
        assertStarted(host, BrowserActivity::class.java, *browser("${backend}coupon.html"))

        host.showFirstPayDialog()
        // A second call shows the same dialog object rather than building a new one.
        assertTrue(latest() === dialog)
    }

    @Test
    fun openVipRunsTheListenerThenCloses() {
        var opened = 0
        host.showSignOpenVipDialog { opened++ }
        // openVip runs the listener once and closes the dialog; close, on a fresh dialog, closes
        // it without running the listener, so the count stays 1.
        latest().findViewById<View>(R.id.openVip)!!.performClick()
        assertEquals(1, opened)
        assertFalse(latest().isShowing)
        host.showSignOpenVipDialog { opened++ }
        latest().findViewById<View>(R.id.close)!!.performClick()
        assertEquals(1, opened)
        assertFalse(latest().isShowing)
    }

    @Test
    fun listPopupRowsAnswerTheirIndex() {
        var tapped = -1
        val popup = host.createListPopup(arrayListOf("a", "b", "c")) { tapped = it }
        // Three rows at 48 dp each, so the height is three times dip2px(host, 48).
        assertEquals(ActivityNavigator.dip2px(host, 48) * 3, popup.height)
        popup.showAtLocation(host.window.decorView, Gravity.CENTER, 0, 0)
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand at 300 px wide and the popup's height, so it
        // creates its rows and child 1 is the row for "b".
        rows.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(popup.height, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 300, popup.height)
        // Each row is itself a TextView, centred and coloured font_33.
        val row = rows.getChildAt(1) as TextView
        assertEquals("b", row.text.toString())
        assertEquals(Gravity.CENTER, row.gravity)
        assertEquals(ContextCompat.getColor(host, R.color.font_33), row.currentTextColor)
        // The tap reports index 1 and dismisses the popup.
        row.performClick()
        assertEquals(1, tapped)
        assertFalse(popup.isShowing)
    }
}
