// Stand-in for drake StateLayout (not served on Maven Central): a FrameLayout that shows its
// content or one of the state views (loading/empty/error, layouts from StateConfig); showing
// loading runs the onRefresh block, and the retry ids on the error/empty views show loading again.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/** App-wide state layouts and retry ids. */
object StateConfig {
    @JvmStatic @LayoutRes var emptyLayout: Int = View.NO_ID
    @JvmStatic @LayoutRes var errorLayout: Int = View.NO_ID
    @JvmStatic @LayoutRes var loadingLayout: Int = View.NO_ID
    @JvmStatic var retryIds: IntArray? = null
        private set

    @JvmStatic
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIds = ids
    }
}

open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    @LayoutRes var emptyLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.emptyLayout else field
    @LayoutRes var errorLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.errorLayout else field
    @LayoutRes var loadingLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.loadingLayout else field

    var status: Status = Status.CONTENT
        private set

    /** The view shown for [Status.CONTENT] (the first child). */
    var contentView: View? = null

    private val stateViews = HashMap<Status, View>()
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private var retryIds: IntArray? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (contentView == null && childCount > 0) contentView = getChildAt(0)
    }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    fun setRetryIds(@IdRes vararg ids: Int): StateLayout {
        retryIds = ids
        return this
    }

    /** Shows the loading view; with [refresh], runs the onRefresh block. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    /** Obfuscated [showLoading]. */
    fun OooOOO() = showLoading()

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT)

    /** Re-runs the onRefresh block without changing the shown view. */
    fun refresh() = showLoading(silent = true)

    private fun stateView(s: Status): View? {
        if (s == Status.CONTENT) return contentView
        stateViews[s]?.let { return it }
        val layout = when (s) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            else -> errorLayout
        }
        if (layout == View.NO_ID) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        for (id in retryIds ?: StateConfig.retryIds ?: IntArray(0)) {
            view.findViewById<View>(id)?.setOnClickListener { showLoading() }
        }
        addView(view)
        stateViews[s] = view
        return view
    }

    private fun show(s: Status) {
        status = s
        val shown = stateView(s)
        contentView?.visibility = if (s == Status.CONTENT || shown == null) View.VISIBLE else View.GONE
        for ((k, v) in stateViews) v.visibility = if (k == s) View.VISIBLE else View.GONE
    }
}
