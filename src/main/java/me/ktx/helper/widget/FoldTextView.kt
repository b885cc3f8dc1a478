/*
 * Shows a text cut to limitedMaxLines lines, ending in a colored expand action such as "… more"
 * when the full text does not fit. Every setter and setMaxLines leads to updateText. updateText
 * lays out originalText with buildLayout and measures the action as a one-line layout. It then
 * asks computeFoldedText for the shortened text, which trimToLineLimit may shorten further.
 * Nothing is computed until the view has a width, and onMeasure repeats the work whenever the
 * usable width changes, while the collapsed flag picks folded or full text.
 */
package me.ktx.helper.widget

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import me.ktx.helper.R

/**
 * 文字折叠展开TextView
 *
 */
class FoldTextView : AppCompatTextView {
    companion object {
        /**
         * Horizontal ellipsis character; it starts expandActionText and marks the cut point that
         * computeFoldedText replaces with the action.
         */
        private const val ELLIPSIS = '\u2026'
    }

    /**
     * 目前折叠的文本
     */
    private var foldedText: CharSequence? = null

    /**
     * 保存当前的完整文本
     */
    var originalText: String = ""
        set(value) {
            field = value
            // Passing false reuses the existing action layout and only refolds; before the first
            // measure this call does nothing.
            updateText(ctaChanged = false)
        }

    /**
     * 折叠时展示的文本
     */
    var expandAction: String = ""
        set(value) {
            field = value
            // For an action of "more" this builds "… more" and colors indices 1 to 6, so the
            // ellipsis keeps the normal text color while the space and the action take
            // expandActionColor.
            expandActionText = SpannableString("$ELLIPSIS $value").apply {
                setSpan(ForegroundColorSpan(expandActionColor),
                        ELLIPSIS.toString().length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // True makes updateText rebuild expandActionLayout, since the action's width may have
            // changed.
            updateText(ctaChanged = true)
        }

    /**
     * 折叠时展示文本的颜色
     */
    var expandActionColor: Int = ContextCompat.getColor(context, android.R.color.holo_purple)
        set(value) {
            field = value
            // Adds a new span over the same range of the existing action text, then refolds so the
            // shown text picks up the new color.
            expandActionText.setSpan(ForegroundColorSpan(value),
                                     ELLIPSIS.toString().length,
                                     expandActionText.length,
                                     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            updateText(ctaChanged = true)
        }

    /**
     * 折叠时展示的最大行数
     */
    var limitedMaxLines: Int = 3
        set(value) {
            // Throws IllegalStateException when the new limit exceeds maxLines: maxLines 2 with a
            // limit of 3 fails, while maxLines -1 accepts any limit.
            check(maxLines == -1 || value <= maxLines) {
                """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($value). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
            }
            field = value
            updateText(ctaChanged = false)
        }

    /**
     * Read by updateText to choose between the folded and the full text; only this class can
     * change it.
     */
    var collapsed: Boolean = true
        private set
    val expanded get() = !collapsed
    /**
     * One-line layout of expandActionText; computeFoldedText and trimToLineLimit read it with !!,
     * so an updateText call with ctaChanged true must build it before any fold runs.
     */
    private var expandActionLayout: StaticLayout? = null
    private var expandActionText: SpannableString = SpannableString("")
    private var expandAnimator: Animator? = null
    /**
     * Usable width from the last onMeasure that refolded; starting at 0 means the first measure
     * with a non-zero width triggers a refold.
     */
    private var lastMeasuredWidth = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context,
                                                                                              attrs,
                                                                                              defStyleAttr) {
        // Goes through the overridden setEllipsize, which forces END whatever is passed.
        ellipsize = TextUtils.TruncateAt.END
        val a = context.obtainStyledAttributes(attrs, R.styleable.FoldTextView)

        // Each assignment runs its setter; while the view is unmeasured updateText returns early,
        // so these only store values and build expandActionText.
        expandAction = (a.getString(R.styleable.FoldTextView_expandActionFold)
            ?: expandAction)

        expandActionColor = a.getColor(R.styleable.FoldTextView_expandActionColorFold,
                                       expandActionColor)

        originalText = a.getString(R.styleable.FoldTextView_originalTextFold)
            ?: originalText

        limitedMaxLines = a.getInt(R.styleable.FoldTextView_limitedMaxLinesFold,
                                   limitedMaxLines)
        check(maxLines == -1 || limitedMaxLines <= maxLines) {
            """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($limitedMaxLines). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
        }
        a.recycle()
    }

    /**
     * Lays out text at the given width with the view's paint and line spacing, cut to
     * targetMaxLines with an end ellipsis, so its line widths match what the view draws. A
     * negative width, from paddings wider than the measure, is clamped to 0.
     */
    private fun buildLayout(targetMaxLines: Int,
                            text: CharSequence,
                            textWidth: Int): StaticLayout {
        val validWidth = textWidth.coerceAtLeast(0)
        val alignment = Layout.Alignment.ALIGN_NORMAL

        return StaticLayout.Builder.obtain(text, 0, text.length, paint, validWidth)
            .setIncludePad(false)
            .setMaxLines(targetMaxLines)
            .setAlignment(alignment)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
    }

    /**
     * Removes characters just before the action text, one at a time from right to left, until span
     * fits in limitedMaxLines lines at staticLayout's width. The DynamicLayout watches span, so
     * each delete reflows it. If the action text is not found, indexOf gives -1, cloneIndex
     * becomes -2 and span is returned unchanged.
     */
    private fun trimToLineLimit(
        staticLayout: StaticLayout,
        span: SpannableStringBuilder
    ): SpannableStringBuilder {
        val width = staticLayout.width

        // DynamicLayout.Builder exists only from API 28, so older devices use the deprecated
        // constructor with the same settings.
        val finalTextDynamicLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder.obtain(span, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build()
        } else {
            @Suppress("DEPRECATION")
            DynamicLayout(span,
                          span,
                          paint,
                          width,
                          Layout.Alignment.ALIGN_NORMAL,
                          lineSpacingMultiplier,
                          lineSpacingExtra,
                          false)
        }

        val cloneIndex = span.indexOf(expandActionLayout!!.text.toString()) - 1

        var targetIndex = cloneIndex
        while (targetIndex >= 0 && finalTextDynamicLayout.lineCount > limitedMaxLines) {
            span.delete(targetIndex, targetIndex + 1)
            targetIndex--
        }
        return span
    }

    /**
     * Returns originalText when the layout's text equals it; otherwise fits the text plus the
     * action into the total width the layout's lines used.
     */
    private fun computeFoldedText(staticLayout: StaticLayout): CharSequence {
        val computedText = staticLayout.text
        if (computedText.toString() != originalText) {
            // Sums the width of every laid-out line and subtracts the action's width, giving a
            // one-line budget: lines of 300, 300 and 280 px with a 60 px action give 820 px.
            val totalLineWidth = (0 until staticLayout.lineCount)
                .fold(0) { totalWidth, index ->
                    totalWidth + staticLayout.getLineWidth(index).toInt()
                } - expandActionLayout!!.getLineWidth(0)

            // Ellipsizes the whole text as if on one line of that budget; the ellipsis it inserts
            // marks where the action goes.
            val ellipsizedString = TextUtils.ellipsize(originalText,
                                                       paint,
                                                       totalLineWidth.toFloat(),
                                                       TextUtils.TruncateAt.END)
            val ellipsisIndex = ellipsizedString.indexOf(ELLIPSIS)
            // When nothing of the text fits the budget, only the action text is shown.
            if (ellipsizedString == "") {
                return expandActionLayout!!.text
            }

            // No ellipsis means the text fit the budget, so the layout's text is kept. Otherwise
            // the ellipsis is replaced by the action text, which brings its own ellipsis. The
            // result is then trimmed, since wrapping across lines can need more room than the
            // summed widths.
            return if (ellipsisIndex == -1) {
                computedText
            } else {
                trimToLineLimit(staticLayout,
                                SpannableStringBuilder()
                                    .append(ellipsizedString)
                                    .replace(ellipsisIndex,
                                             ellipsisIndex + 1,
                                             expandActionLayout!!.text))
            }
        }
        return originalText
    }

    /**
     * The default width is measuredWidth minus compound paddings; onMeasure passes the width from
     * its spec instead, because measuredWidth is not yet updated there.
     */
    private fun updateText(ctaChanged: Boolean, textWidth: Int = measuredWidth
        - compoundPaddingStart - compoundPaddingEnd) {
        if (textWidth <= 0) {
            return
        }

        val previousLayout = buildLayout(limitedMaxLines, originalText, textWidth)
        if (ctaChanged) {
            // Rebuilt only when the action, its color or the width changed.
            expandActionLayout = buildLayout(1, expandActionText, textWidth)
        }
        foldedText = computeFoldedText(previousLayout)

        text = if (collapsed) {
            foldedText
        } else {
            originalText
        }
    }

    override fun onDetachedFromWindow() {
        // Stops a running animation so it no longer drives this view after detaching.
        expandAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = (MeasureSpec.getSize(widthMeasureSpec)
                - compoundPaddingStart - compoundPaddingEnd)
        // Refolds only on a width change and not while the animation runs, so a running animation
        // does not have its text replaced.
        if (measuredWidth != lastMeasuredWidth
            && (expandAnimator == null || expandAnimator?.isRunning != true)) {
            lastMeasuredWidth = measuredWidth
            updateText(ctaChanged = true, textWidth = measuredWidth)
        }

        // Runs after the refold so the superclass measures the new text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setEllipsize(where: TextUtils.TruncateAt?) {
        // Ignores the argument, because the fold layouts are built with END ellipsizing.
        super.setEllipsize(TextUtils.TruncateAt.END)
    }

    override fun setMaxLines(maxLines: Int) {
        // Same rule as the limitedMaxLines setter, seen from the other side: lowering maxLines
        // below the limit throws before the superclass applies it.
        check(
            maxLines == -1 || limitedMaxLines <= maxLines) {
            """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines (${limitedMaxLines}). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
        }
        super.setMaxLines(maxLines)
        updateText(ctaChanged = false)
    }
}
