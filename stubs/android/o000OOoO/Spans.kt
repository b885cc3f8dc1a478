// Stand-in: drake Spannable's helpers under the lost package `o000OOoO`, delegating to com.drake.spannable
// (each appends text carrying the given span, or a List of spans, and returns the spannable).
package o000OOoO

import android.text.Spanned
import com.drake.spannable.addSpan as drakeAddSpan
import com.drake.spannable.replaceSpan as drakeReplaceSpan

fun CharSequence.OooO0OO(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

fun CharSequence.OooO00o(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

/** replaceSpan */
fun CharSequence.OooO0o(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence =
    drakeReplaceSpan(oldValue, ignoreCase, replacement)
