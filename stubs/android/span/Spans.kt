// Stand-in: drake Spannable's helpers under the lost package `span`, delegating to com.drake.spannable
// (each appends text carrying the given span, or a List of spans, and returns the spannable).
package span

import android.text.Spanned
import com.drake.spannable.addSpan as drakeAddSpan
import com.drake.spannable.replaceSpan as drakeReplaceSpan

fun CharSequence.appendSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

object SpanBuilder {
    /** [base] followed by [text] carrying [what]. */
    @JvmStatic
    fun build(base: CharSequence, text: CharSequence, what: Any?): CharSequence = base.drakeAddSpan(text, what)
}

/** A coloured clickable span. */
open class ColoredClickSpan(color: String, onClick: (android.view.View) -> Unit) :
    com.drake.spannable.span.HighlightSpan(color, onClick)
