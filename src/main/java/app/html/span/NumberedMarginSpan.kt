/*
 * Leading margin that puts "N. " before a paragraph and indents every line of the span by that
 * label's width.
 */
package app.html.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LeadingMarginSpan

class NumberedMarginSpan(textPaint: TextPaint, number: Int) : LeadingMarginSpan {

    private val label = "$number. "

    /**
     * Measured once with the paint passed in, so a later change in text size does not change the
     * indent.
     */
    private val labelWidth = textPaint.measureText(label).toInt()

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout
    ) {
        if (text is Spanned) {
            val spanStart = text.getSpanStart(this)
            // The margin is drawn for every line of the span, but the label is drawn only on the
            // line where the span begins; wrapped lines get just the indent.
            if (spanStart == start) {
                c.drawText(label, x.toFloat(), baseline.toFloat(), p)
            }
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return labelWidth
    }
}
