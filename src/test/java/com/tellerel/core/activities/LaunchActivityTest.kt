/*
 * Starts LaunchActivity twice against the local backend. The first start shows three pages and an
 * agreement dialog, and accepting the agreement stores it and brings up the coupon dialog. A
 * second start shows only the coupon.
 */
package com.tellerel.core.activities

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.tellerel.core.R
import com.tellerel.core.backend
import com.tellerel.core.glideModel
import com.tellerel.core.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The start, through the launcher. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    private fun start() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /**
     * Waits until the coupon image gets its click listener, then checks that Glide was asked for
     * the backend's coupon.png.
     */
    private fun assertCouponShown() {
        val image = ShadowDialog.getLatestDialog().findViewById<View>(R.id.image)
        waitFor { image.hasOnClickListeners() }
        assertTrue(glideModel(image)!!.contains("model=${backend}coupon.png"))
    }

    @Test
    fun firstStartAsksForAgreementThenLaterStartsShowOnlyTheCoupon() {
        // Evaluated first, so the backend runs and api.baseurl is set before the launcher is
        // built.
        backend
        val first = start()
        val pager = first.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager
        assertEquals(3, pager.adapter!!.count)
        val pact = ShadowDialog.getLatestDialog()
        assertNotNull(pact.findViewById(R.id.tvContent))
        pact.findViewById<View>(R.id.tv3).performClick()
        assertTrue(first.getSharedPreferences("spSurePactfile", 0).getBoolean("spSurePact", false))
        assertCouponShown()

        // Clearing the dialog record makes the count below see only the second start's dialogs.
        ShadowDialog.reset()
        start()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertCouponShown()
    }
}
