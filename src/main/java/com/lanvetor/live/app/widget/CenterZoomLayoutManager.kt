/*
 * Shrinks each child of a linear RecyclerView list according to how far its center lies from the
 * middle of the list along the scrolling axis. Each scroll call lets LinearLayoutManager move the
 * views first. It then recomputes scaleX and scaleY for every attached child, so the scale follows
 * the final positions. Layout passes reuse this through a zero-distance scroll. Scale changes only
 * how views are drawn, so it never alters the decorated bounds read on the next pass.
 */
package com.lanvetor.live.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

@StabilityInferred(parameters = 1)
class CenterZoomLayoutManager : LinearLayoutManager {
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Largest reduction: a child at or beyond the zoom range is drawn at 1 - 0.5 = 0.5 of its
     * size.
     */
    private val shrinkRatio = 0.5f // 改小/改大可以调整缩放大小
    /**
     * Zoom range as a multiple of half the list's width or height; with 1.5, a child centered on
     * the visible edge is still drawn at about 0.67, not 0.5.
     */
    private val zoomRangeFactor = 1.5f // 改小/改大可以调整缩放大小的范围

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        when (orientation) {
            // Only the list's own orientation is dispatched, since the other scroll method returns
            // 0 without scaling anything.
            HORIZONTAL -> scrollHorizontallyBy(0, recycler, state) // 布局完成后立即应用缩放
            VERTICAL -> scrollVerticallyBy(0, recycler, state) // 布局完成后立即应用缩放
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        when (orientation) {
            HORIZONTAL -> {
                val scrolled = super.scrollHorizontallyBy(dx, recycler, state) // 滑动
                val sListItemCenterX = width / 2.0f // 屏幕中心点

                val sListItemDecoratedRange = sListItemCenterX * zoomRangeFactor // 中心点左右指定范围内计算缩放大小
                val sListItemMinScale = 1 - shrinkRatio // 改最后一个系数可以调整最小缩放大小(1是默认大小,0是默认大小的0%)
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child != null) {
                        // ---- 自定义item缩放逻辑 ----
                        val childCenterX: Float = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f // 子View中间点
                        // Clamping means every child farther than the range gets exactly the
                        // minimum scale instead of shrinking further.
                        val childDeltaXFromCenter: Float = Math.min(sListItemDecoratedRange, abs(sListItemCenterX - childCenterX)) // 子View中点与屏幕中点距离,并且最大不超过范围
                        // Linear fall-off from 1 at the center to the minimum at the range edge:
                        // width 1000 gives center 500 and range 750; a child centered at 200 is
                        // 300 away, so scale = -0.5 × 300 / 750 + 1 = 0.8.
                        val scale: Float = (sListItemMinScale - 1.0f) * (childDeltaXFromCenter - 0.0f) / (sListItemDecoratedRange - 0.0f) + 1.0f
                        child.scaleX = scale // x轴上缩放
                        child.scaleY = scale // y轴上缩放
                    }
                }
                return scrolled
            }
        }
        // Reached for a vertical list; nothing is scrolled or scaled, and 0 tells RecyclerView no
        // movement happened.
        return 0
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        when (orientation) {
            VERTICAL -> {
                val scrolled = super.scrollVerticallyBy(dy, recycler, state) // 滑动
                // Half the list's height; the vertical pass uses the same clamp and formula as the
                // horizontal one, with top and bottom in place of left and right.
                val sListItemCenterX = height / 2.0f // 屏幕中心点
                val sListItemDecoratedRange = sListItemCenterX * zoomRangeFactor // 中心点上下指定范围内计算缩放大小
                val sListItemMinScale = 1 - shrinkRatio // 改最后一个系数可以调整最小缩放大小(1是默认大小,0是默认大小的0%)
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child != null) {
                        // ---- 自定义item缩放逻辑 ----
                        val childCenterX: Float = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.0f // 子View中间点
                        val childDeltaXFromCenter: Float = Math.min(sListItemDecoratedRange, abs(sListItemCenterX - childCenterX))
                        val scale: Float = (sListItemMinScale - 1.0f) * (childDeltaXFromCenter - 0.0f) / (sListItemDecoratedRange - 0.0f) + 1.0f
                        child.scaleX = scale // x轴上缩放
                        child.scaleY = scale // y轴上缩放
                    }
                }
                return scrolled
            }
        }
        return 0
    }
}
