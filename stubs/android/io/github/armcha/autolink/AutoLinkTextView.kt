// Stand-in for AutoLinkTextView (not served): shows each URL in the text under its transformed
// name, coloured and clickable, and hands the clicked link to onAutoLinkClick.
package io.github.armcha.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

open class Mode

/**
 * Only URL mode exists here; the library also has hashtag, mention, email and phone modes.
 */
object MODE_URL : Mode()

/**
 * Holds only the transformed text; the library's item also carries the original text, position and
 * mode.
 */
class AutoLinkItem(val transformedText: String)

class AutoLinkTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private val url = Regex("https?://[\\w./?=&%#-]+")
    private var urlMode = false
    private var transformations: Map<String, String>? = null
    private var onClick: ((AutoLinkItem) -> Unit)? = null
    var urlModeColor = Color.BLUE

    fun addAutoLinkMode(vararg modes: Mode) {
        movementMethod = LinkMovementMethod.getInstance()
        urlMode = urlMode || MODE_URL in modes
    }

    fun addUrlTransformations(vararg pairs: Pair<String, String>) {
        transformations = pairs.toMap()
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        onClick = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!urlMode || text == null) return super.setText(text, type)
        val out = SpannableStringBuilder()
        var last = 0
        for (match in url.findAll(text)) {
            out.append(text, last, match.range.first)
            val item = AutoLinkItem(transformations?.get(match.value) ?: match.value)
            out.append(item.transformedText, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick?.invoke(item)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = urlModeColor
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = match.range.last + 1
        }
        super.setText(out.append(text, last, text.length), BufferType.SPANNABLE)
    }
}
