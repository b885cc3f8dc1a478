package me.ktx.helper.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import me.ktx.helper.R

/**
 * A TextView whose compound drawables (left, top, right, bottom) take the sizes given by the
 * drawableXxxWidth / drawableXxxHeight attributes; a side without sizes keeps the drawable's own.
 */
class TextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // left, top, right, bottom
    private val widths = IntArray(4)
    private val heights = IntArray(4)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TextImageView).apply {
            widths[0] = getDimensionPixelSize(R.styleable.TextImageView_drawableLeftWidth, 0)
            heights[0] = getDimensionPixelSize(R.styleable.TextImageView_drawableLeftHeight, 0)
            widths[1] = getDimensionPixelSize(R.styleable.TextImageView_drawableTopWidth, 0)
            heights[1] = getDimensionPixelSize(R.styleable.TextImageView_drawableTopHeight, 0)
            widths[2] = getDimensionPixelSize(R.styleable.TextImageView_drawableRightWidth, 0)
            heights[2] = getDimensionPixelSize(R.styleable.TextImageView_drawableRightHeight, 0)
            widths[3] = getDimensionPixelSize(R.styleable.TextImageView_drawableBottomWidth, 0)
            heights[3] = getDimensionPixelSize(R.styleable.TextImageView_drawableBottomHeight, 0)
            recycle()
        }
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], d[2], d[3])
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // The super constructor calls this before the size arrays exist.
        @Suppress("SENSELESS_COMPARISON")
        if (widths != null) listOf(left, top, right, bottom).forEachIndexed { i, d -> d?.let { size(it, i) } }
        super.setCompoundDrawables(left, top, right, bottom)
    }

    private fun size(d: Drawable, side: Int) {
        val w = widths[side].takeIf { it > 0 } ?: d.intrinsicWidth
        val h = heights[side].takeIf { it > 0 } ?: d.intrinsicHeight
        d.setBounds(0, 0, w, h)
    }
}
