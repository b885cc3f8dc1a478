// Stand-in: drake Spannable's helpers under the lost package `spanutils`, delegating to com.drake.spannable
// (each appends text carrying the given span, or a List of spans, and returns the spannable).
package spanutils

import android.text.Spanned
import com.drake.spannable.addSpan as drakeAddSpan
import com.drake.spannable.replaceSpan as drakeReplaceSpan

fun CharSequence.setClickSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    drakeAddSpan(text, what, flags)

