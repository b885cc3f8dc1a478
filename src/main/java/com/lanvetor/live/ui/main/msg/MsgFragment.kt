/*
 * Builds the messages screen: a two-page pager of the message list and the followed list, joined
 * to a tab strip, plus a search button and a title bar padded below the status bar. initView wires
 * all of this once. An event tagged "TAG_JUMP_TO_ATTENTION" switches to the second page, and each
 * resume launches RongManager.ensureConnected on the fragment's lifecycle scope.
 */
package com.lanvetor.live.ui.main.msg

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.util2.createFragmentPagerAdapter
import app.util2.setDebouncedClickListener
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.channel.receiveTag
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.databinding.FragmentMsgBinding
import com.lanvetor.live.ui.main.msg.page.LikedListFragment
import com.lanvetor.live.ui.main.msg.page.MsgListFragment
import com.lanvetor.live.ui.search.SearchActivity
import kotlinx.coroutines.launch

class MsgFragment : BaseVBFragment<FragmentMsgBinding>(FragmentMsgBinding::inflate) {

    override fun onTick2() {}

    override fun initView() {
        initTitleBarInsets()

        // 搜索按钮
        binding.btnSearch.setDebouncedClickListener { openSearch(it) }

        // ViewPager + TabLayout
        val fragments = mutableListOf<Pair<String, Fragment>>(
            "消息" to MsgListFragment(),
            "关注" to LikedListFragment(),
        )
        // The limit equals the page count (2), so both pages stay alive when the user switches
        // tabs.
        binding.page.offscreenPageLimit = fragments.size
        binding.page.adapter = createFragmentPagerAdapter(fragments)

        binding.tabLayout.setupViewPager(
            ViewPager1Delegate.install(binding.page, binding.tabLayout)
        )

        // 收到跳转事件时切到"关注"Tab
        receiveTag("TAG_JUMP_TO_ATTENTION") {
            // Index 1 is the second pair in fragments, the "关注" page, so reordering that list
            // changes which page this selects.
            binding.page.setCurrentItem(1)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { RongManager.ensureConnected() }
    }

    private fun initTitleBarInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.title) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The padding is replaced by the status bar insets, and the insets are returned
            // unconsumed so child views still receive them.
            v.setPadding(statusBar.left, statusBar.top, statusBar.right, statusBar.bottom)
            insets
        }
    }

    private fun openSearch(view: View) {
        // When the fragment has no context, an empty Intent is started instead.
        val intent = context?.let { Intent(it, SearchActivity::class.java) } ?: Intent()
        startActivity(intent)
    }
}
