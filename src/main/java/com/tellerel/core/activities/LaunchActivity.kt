/*
 * Shows LaunchAdapter's pages in a ViewPager and opens the first-pay dialog only once the
 * agreement flag is stored in spSurePactfile.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.tellerel.core.adapters.LaunchAdapter
import com.tellerel.core.dialog.showFirstPayDialog
import com.tellerel.core.dialog.showPactView

/** The launcher: the launch pages, the agreement until it is agreed, then the visitor coupon. */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ViewPager(this).apply { adapter = LaunchAdapter(this@LaunchActivity) })
        val pact = getSharedPreferences("spSurePactfile", MODE_PRIVATE)
        // A user who agreed on an earlier launch gets the dialog at once.
        if (pact.getBoolean("spSurePact", false)) showFirstPayDialog()
        // showPactView shows nothing once the flag is stored
        showPactView { agreed ->
            if (agreed) {
                // The flag is stored before the dialog shows, so the next launch takes the early
                // branch above.
                pact.edit().putBoolean("spSurePact", true).apply()
                showFirstPayDialog()
            }
        }
    }
}
