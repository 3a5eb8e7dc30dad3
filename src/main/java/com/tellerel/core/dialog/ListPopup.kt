/*
 * Builds a popup that lists strings. Tapping a row passes its index to the caller and closes the
 * popup.
 */
package com.tellerel.core.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R
import com.tellerel.core.utils.ActivityNavigator

fun Activity.createListPopup(
    arrayList: ArrayList<String>,
    listener: (Int) -> Unit
): PopupWindow {
    val view = LayoutInflater
        .from(this)
        .inflate(R.layout.dialog_list_pop, null)
    // The height is 48dp per item, converted to pixels, so three items give 144dp. An empty list
    // gives a height of zero.
    val popupWindow = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
        ActivityNavigator.dip2px(this, 48) * arrayList.size)
    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    val listAdapter = StringListAdapter(android.R.layout.simple_list_item_1, arrayList)
    popupWindow.contentView.measure(0, 0)
    recyclerView.adapter = listAdapter

    listAdapter.setOnItemClickListener { _, _, position ->
        listener.invoke(position)
        popupWindow.dismiss()
    }
    popupWindow.animationStyle = R.style.PopupwindowAnim
    //设置PopupWindow弹出窗体可点击
    //设置PopupWindow的窗体之外点击事件
    popupWindow.elevation = 5f
    popupWindow.isOutsideTouchable = true
    // Making the popup both focusable and outside-touchable lets a tap outside it, or the back
    // key, dismiss it.
    popupWindow.isFocusable = true
    return popupWindow
}
