/*
 * Draws one round dot per page of pager and colours the current page's dot. Dots are built only in
 * refresh, so refresh must run after pager is set and again whenever the page count changes. The
 * Pager from getPagerIndicatorWrapper hears page changes through a scroll listener on a sibling
 * RecyclerView that uses the given manager, so the indicator must already share that parent when
 * refresh runs.
 */
package me.ktx.helper.widget.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.live.R
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager

/** One dot per page of [pager], the current page's in selectedDotColor; a tap on a dot opens its page. */
class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** The pages the dots follow. */
    interface Pager {
        val count: Int
        val currentItem: Int
        fun setSelectedItem(item: Int, smoothScroll: Boolean)
        fun setOnPageChangeListener(listener: () -> Unit)
    }

    var pager: Pager? = null
    private val dotSize: Int
    private val dotSpacing: Int
    private val dotColor: Int
    private val selectedColor: Int
    private val clickable: Boolean
    private var scrollTarget: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator)
        val density = resources.displayMetrics.density
        // Defaults are density-scaled from 6dp and 4dp, so at density 3 a dot is 18px and the
        // spacing 12px.
        dotSize = a.getDimensionPixelSize(R.styleable.DotsIndicator_dotsSize, (6 * density).toInt())
        dotSpacing = a.getDimensionPixelSize(R.styleable.DotsIndicator_dotsSpacing, (4 * density).toInt())
        dotColor = a.getColor(R.styleable.DotsIndicator_dotsColor, Color.GRAY)
        selectedColor = a.getColor(R.styleable.DotsIndicator_selectedDotColor, Color.WHITE)
        clickable = a.getBoolean(R.styleable.DotsIndicator_dotsClickable, true)
        a.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Rebuilds the dots for the pager's current page count and page. */
    fun refresh() {
        // With no pager the old dots are removed and nothing else happens.
        val p = pager ?: return removeAllViews()
        p.setOnPageChangeListener { select(p.currentItem) }
        removeAllViews()
        // Each dot gets half the spacing on both sides, so neighbours end up dotSpacing apart: 4px
        // gives 2px margins.
        repeat(p.count) { i ->
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
                // i is captured per dot, so a tap opens that dot's page with a smooth scroll.
                if (clickable) setOnClickListener { p.setSelectedItem(i, true) }
            }, LayoutParams(dotSize, dotSize).apply { setMargins(dotSpacing / 2, 0, dotSpacing / 2, 0) })
        }
        select(p.currentItem)
    }

    private fun select(index: Int) {
        // Children are the dots refresh added; an index outside 0 until childCount leaves every
        // dot unselected.
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable).setColor(if (i == index) selectedColor else dotColor)
        }
    }

    /** The pages of a grid pager in the RecyclerView beside this indicator that uses [manager]. */
    fun getPagerIndicatorWrapper(manager: PagerGridLayoutManager): Pager = object : Pager {
        override val count get() = manager.pageCount
        override val currentItem get() = manager.currentPagerIndex
        override fun setSelectedItem(item: Int, smoothScroll: Boolean) {
            if (smoothScroll) manager.smoothScrollToPagerIndex(item) else manager.scrollToPagerIndex(item)
            // Colours the dot at once, before any scroll callback arrives.
            select(item)
        }

        override fun setOnPageChangeListener(listener: () -> Unit) {
            // Drops the listener left by an earlier refresh, so repeated refreshes do not stack
            // listeners.
            scrollListener?.let { scrollTarget?.removeOnScrollListener(it) }
            scrollListener = null
            // Without a parent no listener is attached, and the dots keep the page they showed at
            // refresh.
            val group = parent as? ViewGroup ?: return
            // Only direct siblings are searched, and only one using this very manager instance.
            scrollTarget = (0 until group.childCount).map { group.getChildAt(it) }
                .filterIsInstance<RecyclerView>().firstOrNull { it.layoutManager === manager }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = listener()
            }.also { scrollTarget?.addOnScrollListener(it) }
        }
    }
}
