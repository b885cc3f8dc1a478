/*
 * Shows a single BaseWebFragment full screen, with a floating back button in place of a toolbar.
 * initView pads the container and the button for the system bars, reads WEB_TYPE and WEB_HISTORY
 * from the intent, then adds the fragment to containerFrameLayout. onKeyDown sends keys to that
 * fragment first unless keepHistory is set, and a TAG_FINISH_WEB_PAGE channel event closes the
 * screen.
 */
package com.lanvetor.live.ui.web

import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import com.drake.channel.receiveTag
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.databinding.ActivityWebViewFullBinding
import com.lanvetor.live.ui.web.base.BaseWebFragment
import app.util2.setDebouncedClickListener

/**
 * Web 全屏容器 Activity
 *
 * 用于承载全屏展示的 Web 页面，不包含工具栏区域。
 */
class WebViewFullActivity : BaseVBActivity<ActivityWebViewFullBinding>(
    ActivityWebViewFullBinding::inflate
) {

    /** 当前 WebFragment 引用 */
    var currentFragment: BaseWebFragment? = null

    /** FragmentManager */
    private var fragmentManager: FragmentManager? = null

    /**
     * Set from WEB_HISTORY; when true, keys skip the fragment entirely.
     */
    var keepHistory = false

    /**
     * 显示 Web 页面 Fragment
     */
    private fun showWebFragment(type: Int) {
        // Reuses a fragment already present in the container instead of adding a duplicate.
        currentFragment = fragmentManager?.findFragmentById(R.id.containerFrameLayout) as? BaseWebFragment
        if (currentFragment != null) return
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val fragment = BaseWebFragment()
        fragment.arguments = intent.extras
        // Set before the asynchronous commit completes, so key handling can use it immediately.
        currentFragment = fragment
        fragmentTransaction?.add(R.id.containerFrameLayout, fragment, BaseWebFragment::class.java.name)
        fragmentTransaction?.commit()
    }

    override fun initView() {
        // 为导航栏留出内边距
        val webView = getBinding().containerFrameLayout
        setSystemBarPadding(webView)

        // 全屏模式下，返回按钮避开状态栏区域
        getBinding().btnBack.setStatusBarsPadding()
        // Debounced, so repeated quick taps issue a single finish.
        getBinding().btnBack.setDebouncedClickListener { finish() }

        // 从 Intent 获取 Web 类型参数
        val extras = intent.extras
        val type = extras?.getInt("WEB_TYPE", 0) ?: 0
        // Without extras, type is 0 and keepHistory is false.
        keepHistory = extras?.getBoolean("WEB_HISTORY", false) ?: false

        // 显示 Web 页面
        fragmentManager = supportFragmentManager
        // Runs only after fragmentManager is assigned; otherwise the null-safe transaction adds
        // nothing.
        showWebFragment(type)

        // 监听关闭 Web 页面的事件
        receiveTag("TAG_FINISH_WEB_PAGE") {
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * 处理返回键
     * 未要求保留历史时，优先交给当前 Web 页面处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keepHistory) {
            return super.onKeyDown(keyCode, event)
        }
        return if (currentFragment != null) {
            val webviewFragment = currentFragment as? BaseWebFragment
            // A true result from the fragment consumes the key; false or a null event falls
            // through to the default handling.
            if (event != null && webviewFragment?.dispatchKeyEvent(keyCode, event) == true) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
