package com.lanvetor.live.app.base.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.lanvetor.live.app.base.padBySystemBars
import core.tick.FrameTicker

/**
 * Fragment hooks shared by the view-binding and Compose fragments:
 * [onPreCreateView] before the view is made, [initView] then [initData] once it exists, and
 * [onTick2] once, on the first resume (the page first shown, e.g. inside a pager).
 */
open class BaseFragment : Fragment(), FrameTicker {

    private var firstShow = true

    open fun onPreCreateView() {}

    open fun initView() {}

    open fun initData() {}

    override fun onTick2() {}

    /** Key events forwarded by the host activity; true when handled. */
    open fun dispatchKeyEvent(keyCode: Int, event: KeyEvent): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstShow = true
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (firstShow) {
            firstShow = false
            onTick2()
        }
    }

    fun setSystemBarPadding(view: View) = view.padBySystemBars(false)

    fun setStatusBarsPadding(view: View) = view.padBySystemBars(true)
}
