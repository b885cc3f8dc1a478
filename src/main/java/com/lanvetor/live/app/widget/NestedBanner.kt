/*
 * Banner that, for each touch gesture, calls setIntercept with true or false depending on how far
 * the finger has moved vertically since it went down. It always leaves the final intercept result
 * to Banner's own onInterceptTouchEvent.
 */
package com.lanvetor.live.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import kotlin.math.abs

/**
 * 解决Banner嵌套RecyclerView出现滑动冲突
 **/
@StabilityInferred(parameters = 0)
class NestedBanner<T, BA> : Banner<T, BA> where BA : BannerAdapter<T, out RecyclerView.ViewHolder?>? {
    /**
     * Y of the last ACTION_DOWN in view pixels; each MOVE measures from here, not from the
     * previous move.
     */
    var lastTouchY = 0f
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                setIntercept(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val interceptY = abs(ev.y - lastTouchY)
                // Threshold is 50 px of total vertical travel: down at y=100, a move to 160 gives
                // 60 and passes true, a move to 140 gives 40 and passes false.
                if (interceptY > 50) {
                    setIntercept(true)
                    return super.onInterceptTouchEvent(ev)
                }
                setIntercept(false)
            }
            else -> {
                // Up, cancel and any other action reset the flag to false.
                setIntercept(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

}
