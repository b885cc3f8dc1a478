// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served on Maven Central):
// a RecyclerView whose layout manager piles the next few cards on one another (each lower card a
// little smaller), top card first. A horizontal drag past a third of the width, or swipe(),
// swipes the top card away and reports it to the listener.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

enum class Direction { Left, Right, Top, Bottom }

enum class StackFrom { None, Top, TopAndLeft, TopAndRight, Bottom, BottomAndLeft, BottomAndRight, Left, Right }

enum class SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    fun canSwipeAutomatically() = this == AutomaticAndManual || this == Automatic
    fun canSwipeManually() = this == AutomaticAndManual || this == Manual
}

interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
    fun onCardSwipeEnded() {}
}

open class CardStackLayoutManager @JvmOverloads constructor(
    private val context: Context,
    private val listener: CardStackListener? = null,
) : RecyclerView.LayoutManager() {

    /** Index of the card on top. */
    var topPosition: Int = 0
        private set
    private var visibleCount = 3
    private var scaleInterval = 0.95f
    private var translationInterval = 8f
    private var stackFrom = StackFrom.None
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var canScrollVertical = true
    private var canScrollHorizontal = true

    fun setVisibleCount(count: Int) { visibleCount = maxOf(1, count) }
    fun setScaleInterval(interval: Float) { scaleInterval = interval }
    fun setTranslationInterval(interval: Float) { translationInterval = interval }
    fun setStackFrom(from: StackFrom) { stackFrom = from }
    fun setSwipeableMethod(method: SwipeableMethod) { swipeableMethod = method }
    fun getSwipeableMethod(): SwipeableMethod = swipeableMethod
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun canSwipeHorizontally() = canScrollHorizontal
    fun getCardStackListener(): CardStackListener? = listener

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition > state.itemCount) topPosition = state.itemCount
        val last = minOf(state.itemCount, topPosition + visibleCount) - 1
        val density = context.resources.displayMetrics.density
        // lowest card first so the top card is drawn last, over the others
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val left = paddingLeft
            val top = paddingTop
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view))
            val depth = position - topPosition
            var scale = 1f
            repeat(depth) { scale *= scaleInterval }
            view.scaleX = scale
            view.scaleY = scale
            view.translationX = 0f
            val shift = depth * translationInterval * density
            view.translationY = when (stackFrom) {
                StackFrom.Bottom, StackFrom.BottomAndLeft, StackFrom.BottomAndRight -> shift
                StackFrom.Top, StackFrom.TopAndLeft, StackFrom.TopAndRight -> -shift
                else -> 0f
            }
            if (stackFrom == StackFrom.BottomAndRight || stackFrom == StackFrom.TopAndRight || stackFrom == StackFrom.Right) view.translationX = shift
            if (stackFrom == StackFrom.BottomAndLeft || stackFrom == StackFrom.TopAndLeft || stackFrom == StackFrom.Left) view.translationX = -shift
        }
        if (topPosition < state.itemCount) listener?.onCardAppeared(findViewByPosition(topPosition), topPosition)
    }

    override fun scrollToPosition(position: Int) {
        topPosition = position
        requestLayout()
    }

    /** Takes the top card off towards [direction]. */
    internal fun swipeTop(direction: Direction) {
        if (topPosition >= itemCount) return
        listener?.onCardDisappeared(findViewByPosition(topPosition), topPosition)
        topPosition++
        listener?.onCardSwiped(direction)
        listener?.onCardSwipeEnded()
        requestLayout()
    }

    /** Brings back the last swiped card. */
    internal fun rewindTop() {
        if (topPosition == 0) return
        topPosition--
        listener?.onCardRewound()
        requestLayout()
    }
}

open class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var downX = 0f

    private val cardManager: CardStackLayoutManager? get() = layoutManager as? CardStackLayoutManager

    fun swipe() {
        val manager = cardManager ?: return
        if (manager.getSwipeableMethod().canSwipeAutomatically()) manager.swipeTop(Direction.Right)
    }

    fun rewind() {
        cardManager?.rewindTop()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) downX = e.x
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = cardManager ?: return super.onTouchEvent(e)
        if (!manager.getSwipeableMethod().canSwipeManually() || !manager.canSwipeHorizontally()) return super.onTouchEvent(e)
        val top = getChildAt(childCount - 1)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = e.x
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                top?.translationX = dx
                if (width > 0) manager.getCardStackListener()?.onCardDragging(if (dx < 0) Direction.Left else Direction.Right, Math.abs(dx) / width)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dx = e.x - downX
                if (width > 0 && Math.abs(dx) > width / 3f) {
                    manager.swipeTop(if (dx < 0) Direction.Left else Direction.Right)
                } else {
                    top?.translationX = 0f
                    manager.getCardStackListener()?.onCardCanceled()
                }
            }
        }
        return true
    }
}
