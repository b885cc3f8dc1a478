// Stand-in for drake BRV (not served on Maven Central): a divider/spacing ItemDecoration for
// linear and grid lists, with the setters (and obfuscated ones) the app calls.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation

open class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /** HORIZONTAL puts dividers between rows of a vertical list, VERTICAL between columns, GRID both. */
    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    /** Divider thickness in pixels. */
    var size: Int = 1
        private set

    /** Also put dividers before the first and after the last row/column. */
    var startVisible = false
    var endVisible = false
    var includeVisible: Boolean
        get() = startVisible && endVisible
        set(value) {
            startVisible = value
            endVisible = value
        }

    var marginStart = 0
        private set
    var marginEnd = 0
        private set

    private var drawable: Drawable? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Sets the thickness: [width] dp (or px with dp = false). */
    @JvmOverloads
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    fun setColor(@ColorInt color: Int) {
        drawable = ColorDrawable(color)
    }

    fun setColor(color: String) = setColor(android.graphics.Color.parseColor(color))

    fun setColorRes(@ColorRes color: Int) = setColor(ContextCompat.getColor(context, color))

    fun setDrawable(@DrawableRes drawable: Int) {
        this.drawable = ContextCompat.getDrawable(context, drawable)
        this.drawable?.let { if (it.intrinsicHeight > 0) size = it.intrinsicHeight }
    }

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
        if (drawable.intrinsicHeight > 0) size = drawable.intrinsicHeight
    }

    @JvmOverloads
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = true) {
        val d = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * d).toInt()
        marginEnd = (end * d).toInt()
    }

    /** Obfuscated [setDivider]. */
    fun OooOO0o(width: Int, dp: Boolean) = setDivider(width, dp)

    /** Obfuscated [includeVisible] setter. */
    fun OooOOO0(include: Boolean) {
        includeVisible = include
    }

    /** Obfuscated [orientation] setter. */
    fun OooOOO(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    private fun spanCount(parent: RecyclerView): Int = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    private fun isVerticalList(parent: RecyclerView): Boolean = when (val lm = parent.layoutManager) {
        is LinearLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        is StaggeredGridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        else -> true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val span = spanCount(parent)
        val vertical = isVerticalList(parent)
        if (orientation == DividerOrientation.GRID || span > 1 && orientation != DividerOrientation.HORIZONTAL && orientation != DividerOrientation.VERTICAL) {
            gridOffsets(outRect, position, count, span, vertical)
            return
        }
        // Between rows along the scroll direction (HORIZONTAL in a vertical list), or across it.
        val alongScroll = (orientation == DividerOrientation.HORIZONTAL) == vertical
        if (alongScroll) {
            val row = position / span
            val lastRow = (count - 1) / span
            val before = if (row == 0 && startVisible) size else 0
            val after = if (row < lastRow || endVisible) size else 0
            if (vertical) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
        } else {
            val column = position % span
            gridAxis(column, span).let { (a, b) ->
                if (vertical) outRect.set(a, 0, b, 0) else outRect.set(0, a, 0, b)
            }
        }
    }

    /** Start/end offsets of [column] among [span] so every column gets the same width. */
    private fun gridAxis(column: Int, span: Int): Pair<Int, Int> {
        return if (includeVisible) {
            Pair(size - column * size / span, (column + 1) * size / span)
        } else {
            Pair(column * size / span, size - (column + 1) * size / span)
        }
    }

    private fun gridOffsets(outRect: Rect, position: Int, count: Int, span: Int, vertical: Boolean) {
        val column = position % span
        val row = position / span
        val lastRow = (count - 1) / span
        val (a, b) = gridAxis(column, span)
        val top = if (row == 0) (if (startVisible) size else 0) else 0
        val bottom = if (row < lastRow || endVisible) size else 0
        if (vertical) outRect.set(a, top, b, bottom) else outRect.set(top, a, bottom, b)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        // Grid lists and GRID orientation get offsets but no painted divider in this stub, whereas
        // BRV's DefaultDecoration also draws the dividers of a grid.
        if (orientation == DividerOrientation.GRID || spanCount(parent) > 1) return
        val vertical = isVerticalList(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val count = parent.adapter?.itemCount ?: 0
            // Only the divider after each item is painted here, so startVisible reserves the
            // leading gap but leaves it blank, and margins apply only across the list; BRV's
            // DefaultDecoration also draws the leading divider when startVisible is set.
            if (position == RecyclerView.NO_POSITION || (position == count - 1 && !endVisible)) continue
            if (vertical) {
                d.setBounds(parent.paddingLeft + marginStart, child.bottom, parent.width - parent.paddingRight - marginEnd, child.bottom + size)
            } else {
                d.setBounds(child.right, parent.paddingTop + marginStart, child.right + size, parent.height - parent.paddingBottom - marginEnd)
            }
            d.draw(canvas)
        }
    }
}
