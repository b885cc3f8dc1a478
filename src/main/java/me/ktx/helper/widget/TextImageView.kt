package me.ktx.helper.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import me.ktx.helper.R

/**
 * TextView whose compound drawables are drawn at the sizes given by the drawable{Left,Top,Right,
 * Bottom}{Width,Height} attributes; a size left unset keeps the drawable's own size.
 */
class TextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Width and height per side, in the order left, top, right, bottom; 0 keeps the intrinsic size.
    private val sizes = IntArray(8)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TextImageView).apply {
            sizes[0] = getDimensionPixelSize(R.styleable.TextImageView_drawableLeftWidth, 0)
            sizes[1] = getDimensionPixelSize(R.styleable.TextImageView_drawableLeftHeight, 0)
            sizes[2] = getDimensionPixelSize(R.styleable.TextImageView_drawableTopWidth, 0)
            sizes[3] = getDimensionPixelSize(R.styleable.TextImageView_drawableTopHeight, 0)
            sizes[4] = getDimensionPixelSize(R.styleable.TextImageView_drawableRightWidth, 0)
            sizes[5] = getDimensionPixelSize(R.styleable.TextImageView_drawableRightHeight, 0)
            sizes[6] = getDimensionPixelSize(R.styleable.TextImageView_drawableBottomWidth, 0)
            sizes[7] = getDimensionPixelSize(R.styleable.TextImageView_drawableBottomHeight, 0)
            recycle()
        }
        // setCompoundDrawables draws each drawable at the bounds set here.
        val d = compoundDrawables
        d.forEachIndexed { side, drawable -> drawable?.let { sizeOf(it, side) } }
        setCompoundDrawables(d[0], d[1], d[2], d[3])
    }

    private fun sizeOf(drawable: Drawable, side: Int) {
        val w = sizes[side * 2].takeIf { it > 0 } ?: drawable.intrinsicWidth
        val h = sizes[side * 2 + 1].takeIf { it > 0 } ?: drawable.intrinsicHeight
        drawable.setBounds(0, 0, w, h)
    }
}
