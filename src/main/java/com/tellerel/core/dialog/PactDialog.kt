/*
 * Shows a non-cancelable agreement dialog until a stored flag says the user accepted. Two url
 * placeholders in the description are shown as bracketed agreement names, and tapping one opens
 * the matching agreement page in BrowserActivity. The disagree button reports false and finishes
 * the activity, while agree reports true. Both buttons first dismiss the dialog held in
 * pactDialog.
 */
package com.tellerel.core.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.elvonex.core.constants.IntentExtraKeys
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.utils.ActivityNavigator
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL

/**
 * Assigned by showPactView and used by the button handlers to dismiss the dialog.
 */
var pactDialog: AlertDialog? = null

private fun createPactView(activity: Activity, listener: (Boolean) -> Unit): View {
    val view = View.inflate(activity, R.layout.dialog_pact, null)
    val tvContent = view.findViewById<AutoLinkTextView>(R.id.tvContent)
    val tvDisagree = view.findViewById<TextView>(R.id.tv2)
    val tvAgree = view.findViewById<TextView>(R.id.tv3)
    tvContent.addAutoLinkMode(MODE_URL)
    // 将文案中的占位链接显示为协议名称
    tvContent.addUrlTransformations(
        "https://www.google.com" to "《${activity.getString(R.string.registerAgreement)}》",
        "https://www.baidu.com" to "《${activity.getString(R.string.privacyPolicy)}》"
    )
    tvContent.urlModeColor = ContextCompat.getColor(activity, R.color.colorPrimary)
    tvContent.text = activity.getString(R.string.pactDialogDesc)
    tvContent.onAutoLinkClick {
        // Clicks are told apart by comparing the displayed name. Any link that is not the
        // registration agreement opens the privacy policy.
        if (it.transformedText == ("《${activity.getString(R.string.registerAgreement)}》")) {
            ActivityNavigator.startActivity(
                activity, BrowserActivity::class.java, arrayOf(
                    IntentExtraKeys.title to activity.getString(R.string.registerAgreement),
                    IntentExtraKeys.url to "http://www.site.example/?ct=zhanwu&ac=agreement&id=1"
                )
            )
        } else {
            ActivityNavigator.startActivity(
                activity, BrowserActivity::class.java, arrayOf(
                    IntentExtraKeys.title to activity.getString(R.string.privacyPolicy),
                    IntentExtraKeys.url to "http://www.site.example/?ct=zhanwu&ac=agreement&id=2"
                )
            )
        }
    }
    tvDisagree.setOnClickListener {
        pactDialog?.dismiss()
        listener.invoke(false)
        // Declining closes the whole activity, after the caller has been told.
        activity.finish()
    }
    tvAgree.setOnClickListener {
        pactDialog?.dismiss()
        listener.invoke(true)
    }
    return view
}

fun Activity.showPactView(listener: (Boolean) -> Unit) {
    // The dialog appears only when the spSurePact flag in spSurePactfile is false or missing. A
    // missing flag counts as not accepted. The flag is only read here.
    if (!getSharedPreferences("spSurePactfile", Context.MODE_PRIVATE).getBoolean("spSurePact", false)) {
        pactDialog = AlertDialog.Builder(this, R.style.kyzhGuestLoginDialog)
            .setView(createPactView(this, listener))
            .setCancelable(false)
            .create()
        pactDialog?.show()
    }
}
