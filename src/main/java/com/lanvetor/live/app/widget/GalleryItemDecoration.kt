package com.lanvetor.live.app.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For a horizontal gallery list: pads the first item on its left and the last on its right by half
 * of the free width, so every item, the first and last included, can scroll to the centre.
 */
class GalleryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val itemWidth = view.layoutParams.width.takeIf { it > 0 } ?: view.measuredWidth.takeIf { it > 0 } ?: run {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.measuredWidth
        }
        val side = ((parent.width - itemWidth) / 2).coerceAtLeast(0)
        if (position == 0) outRect.left = side
        if (position == count - 1) outRect.right = side
    }
}
