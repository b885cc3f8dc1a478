/*
 * Shows the rooms a manager can see on two pages, chats then games, loaded by a POST request, with
 * a tab bar tied to the pager. The pageLayout refresh block loads the model, recomputes canAdd and
 * rebuilds the adapter, restoring the last selected page. The page-change callback shows the add
 * button only on the second page, and only when the user's isRoomWhite flag holds and canAdd is
 * true. Tapping add opens CommonActivity on the create-room route through a launcher registered on
 * the activity; an OK result calls OooooOO on pageLayout.
 */
package com.lanvetor.live.ui.common.roommanagement

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.net.Post
import com.drake.net.utils.scope
import com.lanvetor.live.app.adapter.RoomManagementListPagerAdapter
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragementRoomMangementBinding
import com.lanvetor.live.models.ManagerGetRoomsModel
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.common.PageRoute
import app.util2.setDebouncedClickListener

class RoomManagementFragment : BaseVBFragment<FragementRoomMangementBinding>(FragementRoomMangementBinding::inflate) {
    // 页面索引
    private var pageIndex = 0
    // 是否允许添加
    private var canAdd = true

    /**
     * The launcher is created lazily, so registration happens on first use of resultLauncher; the
     * Lazy itself is kept so onDestroy can tell whether registration happened.
     */
    private val resultLauncherLazy = lazy {
        createResultLauncher()
    }
    private val resultLauncher: ActivityResultLauncher<Intent>? by resultLauncherLazy

    override fun onDestroy() {
        // Checking isInitialized avoids forcing the lazy here, which would register a launcher
        // only to unregister it at once.
        if (resultLauncherLazy.isInitialized()) {
            resultLauncher?.unregister()
        }
        super.onDestroy()
    }

    private fun createResultLauncher(): ActivityResultLauncher<Intent>? {
        // Any registration error, such as requireActivity throwing when detached, gives null;
        // callers use safe calls, so the add button then does nothing.
        return try {
            requireActivity().activityResultRegistry.register(
                "getOrderLogResult",
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                onOrderLogResult(result)
            }
        }catch (e: Throwable) {
            null
        }
    }

    private fun onOrderLogResult(activityResult: ActivityResult) {
        // The view check keeps binding from being touched after the fragment's view is gone.
        if(activityResult.resultCode == Activity.RESULT_OK && view != null) {
            binding.pageLayout.OooooOO()
        }
    }

    override fun onTick2() {

    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar { it ->
            requireActivity().finish()
        }
        binding.pageLayout.onRefresh {
            scope {
                val pageModel = Post<ManagerGetRoomsModel>("api/v2/room/manager/getRooms").await()
                // canAdd is true only when no games entry has userRole 0; an empty games list
                // gives -1 and so true.
                canAdd = pageModel.games.indexOfFirst {
                    it.userRole == 0
                } == -1
                // The adapter is rebuilt on each load; setting pageIndex again without animation
                // keeps the user on the page they had, such as the games page after creating a
                // room.
                binding.page.setAdapter(RoomManagementListPagerAdapter(requireActivity(), listOf(pageModel.chats, pageModel.games)))
                binding.page.setCurrentItem(pageIndex, false)
            }
        }.OooooOO()
        binding.page.offscreenPageLimit = 2
        ViewPager2Delegate.install(
            binding.page,
            binding.tab
        )
        binding.page.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndex = position
                // Page 0 is the chats list, passed first to the adapter, so it never shows add.
                if (position == 0) {
                    binding.add.visibility = View.GONE
                }else if(UserConfig.userModel.isRoomWhite.isTrue() && canAdd) {
                    binding.add.visibility = View.VISIBLE
                } else {
                    binding.add.visibility = View.GONE
                }
            }
        })
        binding.add.setDebouncedClickListener {
            resultLauncher?.launch(Intent(requireActivity(), CommonActivity::class.java).apply {
                putExtras(bundleOf(
                    "COMMON_TYPE_KEY" to PageRoute.CreateRoomPage.code
                ))
            })
        }
    }
}
