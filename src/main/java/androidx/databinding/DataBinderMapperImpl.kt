// Written by hand in place of what Android's build generates from the layouts (no Gradle here):
// DataBindingUtil loads it to find the binding class of a layout's root tag.
package androidx.databinding

import android.view.View
import com.tellerel.core.R
import com.tellerel.core.databinding.BorderGameItemBinding
import com.tellerel.core.databinding.GroupChatItemBinding
import com.tellerel.core.databinding.SoildGameItemBinding
import com.tellerel.core.databinding.VideoDiscussItemBinding

class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * Keys are the root tags the layouts carry, in the form layout/<name>_0; getLayoutId turns a
     * tag back into its layout id.
     */
    private val layouts = mapOf(
        "layout/border_game_item_0" to R.layout.border_game_item,
        "layout/soild_game_item_0" to R.layout.soild_game_item,
        "layout/group_chat_item_0" to R.layout.group_chat_item,
        "layout/video_discuss_item_0" to R.layout.video_discuss_item
    )

    /**
     * The component is ignored, and any layout id not listed gives null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.border_game_item -> BorderGameItemBinding(view)
            R.layout.soild_game_item -> SoildGameItemBinding(view)
            R.layout.group_chat_item -> GroupChatItemBinding(view)
            R.layout.video_discuss_item -> VideoDiscussItemBinding(view)
            else -> null
        }

    /**
     * Only views[0] is bound, so a layout with several roots binds through its first.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>, layoutId: Int) =
        getDataBinder(bindingComponent, views[0], layoutId)

    /**
     * An unknown or null tag gives 0, meaning no layout.
     */
    override fun getLayoutId(tag: String?) = layouts[tag] ?: 0

    /**
     * No BR variable ids are named.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
