/*
 * Shows a coupon dialog when no uid is stored. fetchCoupon requests the coupon and hands it to a
 * callback. The dialog's image shows the first fetch's picture. A tap that passes the login check
 * fetches again and opens that coupon's url in BrowserActivity. The shown dialog is kept in a
 * file-level variable so the click handler can dismiss it.
 */
package com.tellerel.core.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.elvonex.core.api.ApiConfig
import com.elvonex.core.constants.IntentExtraKeys
import com.elvonex.core.constants.SpConsts
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.beans.MainCoupon
import com.tellerel.core.utils.ImageLoader
import com.tellerel.core.utils.LoginHelper
import com.rxlife.coroutine.RxLifeScope
import org.jetbrains.anko.startActivity
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Set by showFirstPayDialog and dismissed once a coupon page opens. Stays null if no dialog was
 * shown.
 */
var firstPayDialog: AlertDialog? = null

/**
 * 获取代金券
 */
fun fetchCoupon(listener: (MainCoupon) -> Unit) {
    RxLifeScope().launch {
        val request = RxHttp.get("${ApiConfig.BASEURL}?ct=app&ac=djq")
            .add("uid", SpConsts.uid)
        val code = request.toParser(CouponTypeToken()).await()
        // The callback runs only when the response code is 1 and data is present. Otherwise
        // nothing happens.
        if (code.code == 1)
            code.data?.let {
                listener(it)
            }
    }
}

private fun createCouponView(activity: Activity): View {
    val view = View.inflate(activity, R.layout.dialog_main_coupon, null)
    val image = view.findViewById<ImageView>(R.id.image)
    fetchCoupon {
        ImageLoader.load(
            image,
            activity,
            it.img
        )
        image.setOnClickListener {
            if (LoginHelper.checkLogin(activity)) {
                fetchCoupon { coupon ->
                    activity.startActivity<BrowserActivity>(
                        IntentExtraKeys.url to coupon.url
                    )
                    firstPayDialog?.dismiss()
                }
            }
        }
    }
    return view
}

/**
 * 未登录时弹窗领取代金券
 */
fun Activity.showFirstPayDialog() {
    if (SpConsts.uid.isBlank())
        firstPayDialog = AlertDialog.Builder(this, R.style.FirstPayDialog)
            .setView(createCouponView(this))
            .show()
}
