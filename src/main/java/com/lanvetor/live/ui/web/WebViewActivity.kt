/*
 * Hosts a single BaseWebFragment inside containerFrameLayout, under a toolbar whose title and back
 * action come from the launch intent. initView reads the WEB_TYPE, WEB_TITLE and WEB_HISTORY
 * extras, sets up system bar padding and keyboard resizing, then adds the fragment.
 * currentFragment and keepHistory, both set during initView, decide in onKeyDown whether a key
 * goes to the web page first.
 */
package com.lanvetor.live.ui.web

import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import com.drake.channel.receiveTag
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.utils.KeyboardResizeHelper
import com.lanvetor.live.databinding.ActivityWebViewBinding
import com.lanvetor.live.ui.web.base.BaseWebFragment

/**
 * Web 容器 Activity
 *
 * 用于承载 [BaseWebFragment] 展示的 Web 页面，
 * 配合 [KeyboardResizeHelper] 处理键盘适配。
 */
class WebViewActivity : BaseVBActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {

    /** 当前 WebFragment 引用 */
    var currentFragment: BaseWebFragment? = null
    /** FragmentManager */
    private var fragmentManager: FragmentManager? = null
    /**
     * When true, onKeyDown bypasses the fragment and uses the default activity handling; filled
     * from the WEB_HISTORY extra.
     */
    var keepHistory = false

    /**
     * 显示 Web 页面 Fragment
     *
     * @param type Web 类型标识
     */
    fun showWebFragment(type: Int) {
        // If the container already holds a BaseWebFragment, for example one restored by the
        // FragmentManager, it is kept and no second page is stacked on top.
        currentFragment = fragmentManager?.findFragmentById(R.id.containerFrameLayout) as? BaseWebFragment
        if (currentFragment != null) return
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val fragment = BaseWebFragment()
        // The fragment gets the same extras bundle the activity was started with.
        fragment.arguments = intent.extras
        // Assigned before commit, which runs asynchronously, so onKeyDown can reach the fragment
        // straight away.
        currentFragment = fragment
        fragmentTransaction?.add(R.id.containerFrameLayout, fragment, BaseWebFragment::class.java.name)
        fragmentTransaction?.commit()
    }

    override fun initView() {
        // 设置状态栏和导航栏适配
        val webView = getBinding().linearLayout
        setSystemBarPadding(webView)

        // 初始化键盘适配工具
        KeyboardResizeHelper.getInstance(this).init(this)

        // 从 Intent 获取 Web 参数
        val extras = intent.extras
        // Missing extras fall back to 0, an empty title and false.
        val type = extras?.getInt("WEB_TYPE", 0) ?: 0
        val title = extras?.getString("WEB_TITLE", "") ?: ""
        keepHistory = extras?.getBoolean("WEB_HISTORY", false) ?: false

        // 配置工具栏
        getBinding().titleBar.toolBar.apply {
            setupToolbar(this, title) {
                finish()
            }
        }

        // 显示 Web 页面
        fragmentManager = supportFragmentManager
        // fragmentManager must be assigned first; while it is null the transaction calls are
        // skipped and the fragment is never attached.
        showWebFragment(type)

        // 监听关闭 Web 页面的事件
        receiveTag("TAG_FINISH_WEB_PAGE") {
            // Any sender posting this tag on the channel closes the page.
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
        // If the fragment's dispatchKeyEvent returns true, the key counts as consumed; otherwise,
        // or with a null event, the default handling runs.
        return if (currentFragment != null) {
            val webviewFragment = currentFragment as? BaseWebFragment
            // 如果返回键被 Fragment 消费，则不执行默认行为
            if (event != null && webviewFragment?.dispatchKeyEvent(keyCode, event) == true) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object
}
