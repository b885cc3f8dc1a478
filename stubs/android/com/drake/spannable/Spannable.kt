// Stand-in for drake Spannable (not served on Maven Central): CharSequence helpers that append or
// replace text carrying spans. A "span" argument may be one span object, a List or an Array of them.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

private fun SpannableStringBuilder.applySpans(what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is List<*> -> what.forEach { applySpans(it, start, end, flags) }
        is Array<*> -> what.forEach { applySpans(it, start, end, flags) }
        else -> setSpan(what, start, end, flags)
    }
}

private fun CharSequence.toBuilder(): SpannableStringBuilder =
    this as? SpannableStringBuilder ?: SpannableStringBuilder(this)

/** Sets [what] over the whole text. */
@JvmOverloads
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val b = toBuilder()
    b.applySpans(what, 0, b.length, flags)
    return b
}

/** Appends [text] carrying [what]. */
@JvmOverloads
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val b = toBuilder()
    val start = b.length
    b.append(text)
    b.applySpans(what, start, b.length, flags)
    return b
}

/** Inserts [text] carrying [what] at [where]. */
@JvmOverloads
fun CharSequence.addSpan(where: Int, text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val b = toBuilder()
    b.insert(where, text)
    b.applySpans(what, where, where + text.length, flags)
    return b
}

/**
 * Replaces each match of [regex] with what [replacement] returns: a span (or list of spans) set
 * over the matched text, a CharSequence put in its place, or null to leave it.
 */
fun CharSequence.replaceSpan(regex: Regex, quoteGroup: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    val matches = regex.findAll(this).toList()
    if (matches.isEmpty()) return this
    val b = toBuilder()
    for (m in matches.asReversed()) {
        val range = if (quoteGroup && m.groups.size > 1) m.groups[1]!!.range else m.range
        when (val r = replacement(m)) {
            null -> Unit
            is CharSequence -> b.replace(range.first, range.last + 1, r)
            else -> b.applySpans(r, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return b
}

/** [replaceSpan] for the literal text [oldValue]. */
@JvmOverloads
fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence =
    replaceSpan(Regex(Regex.escape(oldValue), if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()), false, replacement)

/** [replaceSpan] for the first match only. */
fun CharSequence.replaceSpanFirst(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    var done = false
    return replaceSpan(oldValue, ignoreCase) { if (done) null else { done = true; replacement(it) } }
}
