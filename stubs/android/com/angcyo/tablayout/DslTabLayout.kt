// Stand-in for angcyo DslTabLayout (not served on Maven Central): a horizontal tab strip on
// LinearLayout. Each child that is not GONE is a tab, indexed among those; a tap selects it, the
// selected tab is marked selected and underlined by the indicator, listeners in tabLayoutConfig
// hear every change, and a linked pager (ViewPager1Delegate / ViewPager2Delegate) follows it both
// ways. Badges are small text views over a tab's corner.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val tabIndicator = DslTabIndicator(this)
    var tabLayoutConfig: DslTabLayoutConfig? = null
    var _viewPagerDelegate: ViewPagerDelegate? = null

    /** The tabs: children that are not GONE (a hidden child takes no index). */
    private val tabs: List<View> get() = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }

    /** Index of the selected tab among [tabs], -1 before any. */
    var currentItemIndex: Int = -1
        private set

    private val badges = HashMap<Int, TextView>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setWillNotDraw(false)
    }

    val dslSelector: DslTabLayout get() = this

    val tabCount: Int get() = tabs.size

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit = {}) {
        if (tabLayoutConfig == null) tabLayoutConfig = DslTabLayoutConfig(this)
        tabLayoutConfig!!.config()
        if (currentItemIndex < 0 && childCount > 0) post { if (currentItemIndex < 0 && tabCount > 0) setCurrentItem(0, true, false) }
    }

    fun setupViewPager(viewPagerDelegate: ViewPagerDelegate) {
        _viewPagerDelegate = viewPagerDelegate
        val index = viewPagerDelegate.onGetCurrentItem()
        if (index in 0 until tabCount) setCurrentItem(index, true, false)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(tabs.indexOf(it), true, true) }
        if (currentItemIndex < 0 && childCount > 0) post { if (currentItemIndex < 0 && tabCount > 0) setCurrentItem(0, true, false) }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (currentItemIndex >= tabCount) currentItemIndex = -1
    }

    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        val tabs = tabs
        if (index !in tabs.indices) return
        val from = currentItemIndex
        val reselect = from == index
        val fromView = tabs.getOrNull(from)
        currentItemIndex = index
        tabs.forEachIndexed { i, tab ->
            val selected = i == index
            tab.isSelected = selected
            tabLayoutConfig?.onSelectItemView?.invoke(tab, i, selected, fromUser)
        }
        invalidate()
        if (!notify) return
        val config = tabLayoutConfig
        config?.onSelectViewChange?.invoke(fromView, listOf(tabs[index]), reselect, fromUser)
        config?.onSelectIndexChange?.invoke(from, listOf(index), reselect, fromUser)
        if (config?.onSelectIndexChange == null || config.defaultIndexChange) {
            _viewPagerDelegate?.onSetCurrentItem(from, index, reselect, fromUser)
        }
    }

    /**
     * Hears index changes as (fromIndex, toIndex, reselect, fromUser); obfuscated name of
     * observeIndexChange. The pager still follows the tab.
     */
    fun OooOo0(action: (Int, Int, Boolean, Boolean) -> Unit) {
        if (tabLayoutConfig == null) tabLayoutConfig = DslTabLayoutConfig(this)
        tabLayoutConfig!!.defaultIndexChange = true
        tabLayoutConfig!!.onSelectIndexChange = { from, list, reselect, fromUser -> action(from, list.firstOrNull() ?: -1, reselect, fromUser) }
    }

    fun observeIndexChange(action: (Int, Int, Boolean, Boolean) -> Unit) = OooOo0(action)

    /** Called by the pager delegate when the page changes by a swipe. */
    fun onPageSelected(position: Int) {
        if (position != currentItemIndex) setCurrentItem(position, true, false)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageScrollStateChanged(state: Int) {}

    /** Shows [badgeText] on tab [index]: null hides the badge, "" shows a dot. */
    fun updateTabBadge(index: Int, badgeText: String?) {
        updateTabBadge(index) { badgeText(badgeText) }
    }

    fun updateTabBadge(index: Int, config: TabBadgeConfig.() -> Unit) {
        val badge = TabBadgeConfig().apply(config)
        val tab = getChildAt(index) ?: return
        var view = badges[index]
        if (badge.badgeText == null) {
            view?.visibility = GONE
            return
        }
        if (view == null) {
            view = TextView(context).apply {
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                gravity = Gravity.CENTER
                background = GradientDrawable().apply { setColor(Color.RED); cornerRadius = 100f }
            }
            badges[index] = view
            if (tab is ViewGroup) tab.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        view.visibility = VISIBLE
        view.text = badge.badgeText
        view.minWidth = badge.badgeCircleRadius * 2
        view.minHeight = badge.badgeCircleRadius * 2
        view.translationX = badge.badgeOffsetX.toFloat()
        view.translationY = badge.badgeOffsetY.toFloat()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tab = tabs.getOrNull(currentItemIndex)
        if (tab != null) tabIndicator.draw(canvas, tab)
    }

    class LayoutParams : LinearLayout.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
    }

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LinearLayout.LayoutParams = LayoutParams(context, attrs)
}

/** Listeners and styles of a DslTabLayout. */
open class DslTabLayoutConfig(val tabLayout: DslTabLayout) {
    /** (fromIndex, selectIndexList, reselect, fromUser) */
    var onSelectIndexChange: ((Int, List<Int>, Boolean, Boolean) -> Unit)? = null

    /** (fromView, selectViewList, reselect, fromUser) */
    var onSelectViewChange: ((View?, List<View>, Boolean, Boolean) -> Unit)? = null

    /** (itemView, index, select, fromUser) */
    var onSelectItemView: ((View, Int, Boolean, Boolean) -> Unit)? = null

    /** Whether the pager follows the tab even when onSelectIndexChange is set. */
    var defaultIndexChange: Boolean = false

    fun setOnSelectListener(block: (View?, List<View>, Boolean, Boolean) -> Unit) {
        onSelectViewChange = block
    }
}

/** The line under the selected tab. */
class DslTabIndicator(private val tabLayout: DslTabLayout) {
    var indicatorColor: Int = Color.WHITE
        set(value) {
            field = value
            paint.color = value
            tabLayout.invalidate()
        }
    var indicatorHeight: Int = (3 * tabLayout.resources.displayMetrics.density).toInt()
    var indicatorWidth: Int = (16 * tabLayout.resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    internal fun draw(canvas: Canvas, tab: View) {
        val cx = (tab.left + tab.right) / 2f
        val bottom = tabLayout.height - tabLayout.paddingBottom.toFloat()
        canvas.drawRect(cx - indicatorWidth / 2f, bottom - indicatorHeight, cx + indicatorWidth / 2f, bottom, paint)
    }
}

/** A tab badge. */
class TabBadgeConfig {
    var badgeText: String? = null
    var badgeGravity: Int = Gravity.TOP or Gravity.END
    var badgeOffsetX: Int = 0
    var badgeOffsetY: Int = 0
    var badgeCircleRadius: Int = 8

    fun badgeText(text: String?) { badgeText = text }
}

/** Links a pager to a DslTabLayout. */
interface ViewPagerDelegate {
    fun onGetCurrentItem(): Int
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
