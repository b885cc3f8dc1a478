// Stand-in: drake Spannable's helpers under the lost package `spans`, delegating to com.drake.spannable
// (each appends text carrying the given span, or a List of spans, and returns the spannable).
package spans

import android.text.Spanned
import com.drake.spannable.addSpan as drakeAddSpan
import com.drake.spannable.replaceSpan as drakeReplaceSpan

fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.append(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.appendSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.appendText(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.create(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

object SpanUtils {
    /** [base] followed by [text] carrying [what]. */
    @JvmStatic
    fun colorText(base: CharSequence, text: CharSequence, what: Any?): CharSequence = base.drakeAddSpan(text, what)

    @JvmStatic
    fun concat(base: CharSequence, text: CharSequence): CharSequence = base.drakeAddSpan(text)
}
