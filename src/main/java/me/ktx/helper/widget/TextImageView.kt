/*
 * Reads a width and height for each compound drawable from the view's attributes and sets them as
 * that drawable's bounds whenever compound drawables are set, including later calls from code. An
 * unset or non-positive size keeps the drawable's intrinsic width or height.
 */
package me.ktx.helper.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lanvetor.live.R

/** A TextView whose compound drawables take the sizes set by the drawable*Width/Height attributes. */
class TextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /** Width and height of the left, top, right and bottom drawable; -1 keeps its own size. */
    private var sizes: IntArray? = null

    /**
     * Runs after the superclass constructor, so any drawables set up there went through unsized;
     * the last two lines pass them through again now that sizes exist.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextImageView)
        sizes = intArrayOf(
            R.styleable.TextImageView_drawableLeftWidth, R.styleable.TextImageView_drawableLeftHeight,
            R.styleable.TextImageView_drawableTopWidth, R.styleable.TextImageView_drawableTopHeight,
            R.styleable.TextImageView_drawableRightWidth, R.styleable.TextImageView_drawableRightHeight,
            R.styleable.TextImageView_drawableBottomWidth, R.styleable.TextImageView_drawableBottomHeight
        ).map { a.getDimensionPixelSize(it, -1) }.toIntArray()
        a.recycle()
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], d[2], d[3])
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // Null while the superclass constructor runs, so calls made then pass through unchanged.
        val s = sizes ?: return super.setCompoundDrawables(left, top, right, bottom)
        fun Drawable?.sized(i: Int) = this?.apply {
            // Example: drawableLeftWidth 24px with no height gives bounds 0, 0, 24,
            // intrinsicHeight.
            setBounds(0, 0, if (s[i] > 0) s[i] else intrinsicWidth, if (s[i + 1] > 0) s[i + 1] else intrinsicHeight)
        }
        super.setCompoundDrawables(left.sized(0), top.sized(2), right.sized(4), bottom.sized(6))
    }
}
