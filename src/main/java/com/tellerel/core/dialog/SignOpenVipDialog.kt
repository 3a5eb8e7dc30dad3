/*
 * Shows a dialog offering VIP. The open button runs the caller's callback and then dismisses the
 * dialog, while the close button only dismisses it. Each call builds a new dialog and replaces the
 * one held in signOpenVipDialog.
 */
package com.tellerel.core.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tellerel.core.R
import com.tellerel.core.databinding.DialogSignOpenVipBinding

var signOpenVipDialog: AlertDialog? = null

private fun createSignOpenVipView(activity: Activity, listener: () -> Unit): View {
    val binding = DialogSignOpenVipBinding.bind(
        LayoutInflater.from(activity)
            .inflate(R.layout.dialog_sign_open_vip, null, false)
    )
    binding.openVip.setOnClickListener {
        listener()
        signOpenVipDialog?.dismiss()
    }
    binding.close.setOnClickListener {
        signOpenVipDialog?.dismiss()
    }
    return binding.root
}

/**
 * Unlike the coupon and agreement dialogs, this one shows with no precondition and keeps the
 * builder's default cancelable setting.
 */
fun Activity.showSignOpenVipDialog(listener: () -> Unit) {
    signOpenVipDialog = AlertDialog.Builder(this, R.style.kyzhGuestLoginDialog)
        .setView(createSignOpenVipView(this, listener))
        .create()
    signOpenVipDialog?.show()
}
