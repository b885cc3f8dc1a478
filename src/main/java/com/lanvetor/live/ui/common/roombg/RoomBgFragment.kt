/*
 * Shows a room background picker: a toolbar whose back button finishes the host activity, and a
 * ViewPager2 of RoomBgSubFragment pages linked to the tab layout. Room id, room type and current
 * background image come from the fragment arguments. Room type 2 gets one category page, and any
 * other type gets six.
 */
package com.lanvetor.live.ui.common.roombg

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragmentRoomBgBinding
import delegate.bundle
import app.util2.createFragmentPage2StateAdapter

class RoomBgFragment : BaseVBFragment<FragmentRoomBgBinding>(FragmentRoomBgBinding::inflate) {

    //房间号
    private val roomId: String by bundle(defValue = "")

    //房间类型
    val roomType: Int by bundle(defValue = 0)

    //背景图
    val bgImg: String by bundle(defValue = "")

    /**
     * Lazy, so createTabs first runs when initView reads it. createTabs reads the binding, so its
     * first access must come after the view is inflated.
     */
    val tabs by lazy { createTabs() }

    override fun onTick2() {
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar("房间背景") { onBackClick(it) }
        binding.page.adapter = createFragmentPage2StateAdapter(tabs.toMutableList())
        // Keeps every page alive off screen. That is 1 page for room type 2 and 6 pages otherwise.
        binding.page.offscreenPageLimit = tabs.size
        binding.tabLayout.setupViewPager(
            ViewPager2Delegate.install(binding.page, binding.tabLayout)
        )
    }

    private fun onBackClick(v: View) {
        requireActivity().finish()
    }

    private fun createTabs(): List<Pair<String, Fragment>> {
        val tabs = mutableListOf<Pair<String, Fragment>>()
        // Type 2 leaves only tabItem2 visible and builds one page with type "7". Every other value
        // hides tabItem2 and builds types "1" to "6" in order.
        if (roomType == 2) {
            //心动派对
            binding.tabItem1.visibility = View.GONE
            binding.tabItem3.visibility = View.GONE
            binding.tabItem4.visibility = View.GONE
            binding.tabItem5.visibility = View.GONE
            binding.tabItem6.visibility = View.GONE
            binding.tabItem7.visibility = View.GONE
            binding.tabItem2.visibility = View.VISIBLE
            tabs.add(createTab("心动派对", "7"))
        } else {
            binding.tabItem2.visibility = View.GONE
            tabs.add(createTab("热门", "1"))
            tabs.add(createTab("节日", "2"))
            tabs.add(createTab("星座系列", "3"))
            tabs.add(createTab("二次元", "4"))
            tabs.add(createTab("游戏动漫", "5"))
            tabs.add(createTab("原画动漫", "6"))
        }
        return tabs
    }

    private fun createTab(title: String, type: String): Pair<String, Fragment> {
        // Each page receives its category type plus this fragment's bgImg and roomId as string
        // arguments.
        return title to RoomBgSubFragment().apply {
            arguments = bundleOf(
                "type" to type,
                "bgImg" to bgImg,
                "roomId" to roomId
            )
        }
    }
}
