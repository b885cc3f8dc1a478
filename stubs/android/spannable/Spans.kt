// Stand-in: drake Spannable's helpers under the lost package `spannable`, delegating to com.drake.spannable
// (each appends text carrying the given span, or a List of spans, and returns the spannable).
package spannable

import android.text.Spanned
import com.drake.spannable.addSpan as drakeAddSpan
import com.drake.spannable.replaceSpan as drakeReplaceSpan

fun CharSequence.append(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.appendSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.concat(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.create(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence =
    drakeReplaceSpan(oldValue, ignoreCase, replacement)
