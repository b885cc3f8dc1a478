// Stand-in for PagerGridLayoutManager (com.shencoder, not served on Maven Central): lays items out
// in pages of rows x columns, filled row by row; pages sit side by side (HORIZONTAL) or one under
// another (VERTICAL) and the list scrolls a page at a time.
package com.shencoder.pagergridlayoutmanager

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class PagerGridLayoutManager @JvmOverloads constructor(
    private val rows: Int,
    private val columns: Int,
    private val orientation: Int = RecyclerView.HORIZONTAL,
    private val reverseLayout: Boolean = false,
) : RecyclerView.LayoutManager() {

    private var scrollOffset = 0

    val pageSize: Int get() = rows * columns

    val pageCount: Int get() = if (itemCount == 0) 0 else (itemCount + pageSize - 1) / pageSize

    /** Index of the page in view. */
    val currentPagerIndex: Int
        get() {
            val page = if (orientation == RecyclerView.HORIZONTAL) pageWidth() else pageHeight()
            return if (page == 0) 0 else (scrollOffset + page / 2) / page
        }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    private var list: RecyclerView? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        list = view
        if (view.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(view)
    }

    private fun pageWidth() = width - paddingLeft - paddingRight
    private fun pageHeight() = height - paddingTop - paddingBottom

    override fun canScrollHorizontally() = orientation == RecyclerView.HORIZONTAL
    override fun canScrollVertically() = orientation == RecyclerView.VERTICAL

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0 || pageWidth() <= 0 || pageHeight() <= 0) return
        val cellW = pageWidth() / columns
        val cellH = pageHeight() / rows
        for (position in 0 until state.itemCount) {
            val page = position / pageSize
            val inPage = position % pageSize
            val row = inPage / columns
            val col = if (reverseLayout) columns - 1 - inPage % columns else inPage % columns
            var left = paddingLeft + col * cellW
            var top = paddingTop + row * cellH
            if (orientation == RecyclerView.HORIZONTAL) left += page * pageWidth() - scrollOffset
            else top += page * pageHeight() - scrollOffset
            if (left + cellW < 0 || left > width || top + cellH < 0 || top > height) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            lp.width = cellW
            lp.height = cellH
            measureChildWithMargins(view, pageWidth() - cellW, pageHeight() - cellH)
            layoutDecoratedWithMargins(view, left, top, left + cellW, top + cellH)
        }
    }

    private fun maxOffset(): Int {
        val page = if (orientation == RecyclerView.HORIZONTAL) pageWidth() else pageHeight()
        return maxOf(0, (pageCount - 1) * page)
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollOffset + delta).coerceIn(0, maxOffset())
        val consumed = target - scrollOffset
        scrollOffset = target
        onLayoutChildren(recycler, state)
        return consumed
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dx, recycler, state)
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dy, recycler, state)

    override fun scrollToPosition(position: Int) {
        scrollToPagerIndex(position / pageSize)
    }

    fun scrollToPagerIndex(pagerIndex: Int) {
        val page = if (orientation == RecyclerView.HORIZONTAL) pageWidth() else pageHeight()
        scrollOffset = (pagerIndex * page).coerceIn(0, maxOffset())
        requestLayout()
    }

    fun smoothScrollToPagerIndex(pagerIndex: Int) {
        val page = if (orientation == RecyclerView.HORIZONTAL) pageWidth() else pageHeight()
        val delta = (pagerIndex * page).coerceIn(0, maxOffset()) - scrollOffset
        if (orientation == RecyclerView.HORIZONTAL) list?.smoothScrollBy(delta, 0) else list?.smoothScrollBy(0, delta)
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = scrollOffset
    override fun computeHorizontalScrollRange(state: RecyclerView.State) = maxOffset() + pageWidth()
    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = pageWidth()
    override fun computeVerticalScrollOffset(state: RecyclerView.State) = scrollOffset
    override fun computeVerticalScrollRange(state: RecyclerView.State) = maxOffset() + pageHeight()
    override fun computeVerticalScrollExtent(state: RecyclerView.State) = pageHeight()
}
