// Stand-in for drake BRV's PageRefreshLayout (not served on Maven Central): a SmartRefreshLayout
// whose content is wrapped in a StateLayout, with a page index, an onRefresh block run on
// refresh and load-more, and addData that fills the list's BindingAdapter page by page.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    companion object {
        /** The first page's index. */
        @JvmStatic
        var startIndex = 1
    }

    /** The page to load next; [startIndex] on refresh, raised by addData. */
    var index = startIndex

    /** Whether the loading/empty/error views are used. */
    var stateEnabled = true

    var stateLayout: StateLayout? = null
        private set

    /** The list in the content, if any. */
    var rv: RecyclerView? = null

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = startIndex
                setNoMoreData(false)
                onRefresh?.invoke(this@PageRefreshLayout)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (onLoadMore ?: onRefresh)?.invoke(this@PageRefreshLayout)
            }
        })
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null && content !is StateLayout) {
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(at)
            val state = StateLayout(context)
            state.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            state.contentView = content
            addView(state, at, params)
            stateLayout = state
        } else if (content is StateLayout) stateLayout = content
        stateLayout?.onRefresh { runRefresh() }
        rv = findList(content)
        super.onFinishInflate()
    }

    private fun findList(view: View?): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun runRefresh() {
        index = startIndex
        setNoMoreData(false)
        onRefresh?.invoke(this)
    }

    /** Sets the block run on refresh and, without [onLoadMore], on load-more. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    /** Shows the loading view and loads the first page. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val state = stateLayout
        if (stateEnabled && state != null) state.showLoading(tag, refresh = false)
        if (refresh) runRefresh()
    }

    /** Obfuscated [showLoading]. */
    fun OooooOO() = showLoading()

    /** Loads the first page again without the loading view. */
    fun refresh() {
        if (stateLayout?.status == Status.LOADING || stateLayout?.status == Status.CONTENT || stateLayout == null) runRefresh()
        else showLoading()
    }

    /** Obfuscated [refresh]. */
    fun Ooooo0o() = refresh()

    /** Loads the first page with the pull-down header shown. */
    fun refreshing() {
        if (!autoRefresh()) runRefresh()
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        if (stateEnabled) stateLayout?.showContent(tag)
        finish(true, hasMore)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        if (stateEnabled) stateLayout?.showEmpty(tag)
        finish(true, false)
    }

    /** Shows the error view (on the first page; later pages only end loading unless [force]). */
    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        if (stateEnabled && (force || index == startIndex || stateLayout?.status != Status.CONTENT)) stateLayout?.showError(tag)
        finish(false)
    }

    /** Ends the refresh or load-more animation; [hasMore] false shows "no more data". */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) finishRefresh(success)
        if (state == RefreshState.Loading || state == RefreshState.LoadReleased) finishLoadMore(success)
        if (success && stateEnabled && stateLayout?.status == Status.LOADING) stateLayout?.showContent()
        setNoMoreData(!hasMore)
    }

    /**
     * Puts a loaded page in the list: the first page replaces the rows (empty shows the empty
     * view), later pages are appended; then the index moves on and [hasMore] decides whether
     * load-more stays on.
     */
    @JvmOverloads
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true },
    ) {
        val a = adapter ?: rv?.adapter as? BindingAdapter ?: throw NullPointerException("PageRefreshLayout has no BindingAdapter")
        val first = index == startIndex
        if (first) a.models = data else a.addModels(data)
        val more = a.hasMore(data)
        index += 1
        if (first && isEmpty()) showEmpty() else showContent(more)
    }

    /** Obfuscated [addData]. */
    fun o000oOoO(data: List<Any?>?, hasMore: BindingAdapter.(List<Any?>?) -> Boolean) = addData(data, hasMore = hasMore)
}
