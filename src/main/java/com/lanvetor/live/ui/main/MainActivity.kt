package com.lanvetor.live.ui.main

import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util2.ActivityStack
import app.util2.createActivityPage2StateAdapter
import app.util2.setDebouncedClickListener
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.channel.receiveTag
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.base.fragment.BaseFragment
import com.lanvetor.live.app.widget.dialog.CouponMainPop
import com.lanvetor.live.databinding.ActivityMainBinding
import com.lanvetor.live.models.event.EventTag
import com.lanvetor.live.ui.main.home.HomeFragment
import com.lanvetor.live.ui.main.mine.MineFragment
import com.lanvetor.live.ui.main.msg.MsgFragment
import com.lanvetor.live.ui.main.room.RoomFragment
import me.ktx.helper.ext.ActivityPage2StateAdapter
import popup.Popup

/**
 * Home screen after splash, login or registration: the four tabs 首页, 派对, 消息 and 我的 in a
 * pager driven by the bottom tab layout. Every tab stays alive; the pager resumes only the shown
 * one, so each tab's onTick2 (its first-show load) runs when it is first selected.
 */
class MainActivity : BaseVBActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    private val tabs = mutableListOf<Pair<String, Fragment>>(
        "首页" to HomeFragment(),
        "派对" to RoomFragment(),
        "消息" to MsgFragment(),
        "我的" to MineFragment(),
    )

    override fun initView() {
        binding.page.adapter = createActivityPage2StateAdapter(tabs)
        binding.page.offscreenPageLimit = tabs.size - 1
        // Tabs switch only from the tab layout, so swipes stay with the pages' own pagers.
        binding.page.isUserInputEnabled = false
        tabs.forEach { (title, _) ->
            binding.tabLayout.addView(TextView(this).apply {
                text = title
                gravity = Gravity.CENTER
            })
        }
        binding.tabLayout.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tabLayout, false))

        binding.btnCoupons.setDebouncedClickListener {
            Popup.Builder(this).asCustom(CouponMainPop(this, this)).show()
        }

        // 我的 → 关注: show the 消息 tab; MsgFragment itself turns to its 关注 page.
        receiveTag(EventTag.TAG_JUMP_TO_ATTENTION) {
            binding.page.setCurrentItem(MSG_TAB, false)
        }
        // A tapped chat push: close the pages over the main screen and show its 消息 tab with the chats.
        receiveTag(EventTag.TAG_JUMP_TO_CHAT_PAGE) {
            ActivityStack.finishAllExcept(MainActivity::class.java)
            binding.page.setCurrentItem(MSG_TAB, false)
        }
    }

    /** Key events go to the shown tab first; keys it does not handle go on as usual. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val adapter = binding.page.adapter as? ActivityPage2StateAdapter
        val current = adapter?.let { supportFragmentManager.findFragmentByTag("f" + it.getItemId(binding.page.currentItem)) }
        if ((current as? BaseFragment)?.dispatchKeyEvent(keyCode, event) == true) return true
        return super.onKeyDown(keyCode, event)
    }

    private companion object {
        const val MSG_TAB = 2
    }
}
