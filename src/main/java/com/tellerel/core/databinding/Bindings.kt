// Written by hand in place of the binding classes that Android's build generates from the
// layouts (no Gradle here): each finds its views and shows its variable when it is set.
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elvonex.core.beans.Game
import com.elvonex.core.beans.GroupChatItem
import com.elvonex.core.beans.VideoDiscuss
import com.tellerel.core.R

/**
 * Passes a null component and zero local fields, and stubs every observable hook, so nothing is
 * ever rebound and setVariable refuses every id.
 */
abstract class PlainBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    init {
        // Tags the root view with this binding, so the binding can be found again from its view.
        setRootTag(root)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}

open class SoildGameItemBinding(root: View) : PlainBinding(root) {
    /**
     * The lookups run once, at construction; a layout without R.id.bq throws a
     * NullPointerException here, because the property is non-null.
     */
    val bq: RecyclerView = root.findViewById(R.id.bq)
    private val tvName: TextView = root.findViewById(R.id.tvName)
    /**
     * The setter writes the name straight to tvName; null clears the text.
     */
    var game: Game? = null
        set(value) {
            field = value
            tvName.text = value?.name
        }
}

/**
 * Reuses the parent's lookups, so border_game_item must hold bq and tvName as well as btDiscount.
 */
class BorderGameItemBinding(root: View) : SoildGameItemBinding(root) {
    val btDiscount: TextView = root.findViewById(R.id.btDiscount)
}

class GroupChatItemBinding(root: View) : PlainBinding(root) {
    val btJoin: TextView = root.findViewById(R.id.btJoin)
    private val tvName: TextView = root.findViewById(R.id.tvName)
    var item: GroupChatItem? = null
        set(value) {
            field = value
            tvName.text = value?.name
        }
}

class VideoDiscussItemBinding(root: View) : PlainBinding(root) {
    private val tvName: TextView = root.findViewById(R.id.tvName)
    private val tvContent: TextView = root.findViewById(R.id.tvContent)
    private val tvZan: TextView = root.findViewById(R.id.tvZan)

    /**
     * Unlike the other bindings this takes a non-null item; zan shows as its number, for example
     * 12 as "12".
     */
    fun setItem(item: VideoDiscuss) {
        tvName.text = item.name
        tvContent.text = item.content
        tvZan.text = item.zan.toString()
    }
}

/**
 * A plain ViewBinding with no mapper entry: bind only wraps an inflated view and looks up its two
 * children.
 */
class DialogSignOpenVipBinding private constructor(private val rootView: View) : ViewBinding {
    val openVip: View = rootView.findViewById(R.id.openVip)
    val close: View = rootView.findViewById(R.id.close)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogSignOpenVipBinding(view)
    }
}
