/*
 * Builds a three-tab ranking pager for one room, with daily, weekly and overall tabs. Each tab is
 * a SubRoomRankListFragment whose arguments carry the same rankType and roomId plus its own
 * DateType. The click callback from setCallback goes to every page when the pager is built, and
 * the tab strip is then tied to that pager.
 */
package com.lanvetor.live.ui.room.dialog.rank

import android.view.View
import androidx.core.os.bundleOf
import app.util2.createFragmentPagerAdapter
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentRankTabDialogBinding
import com.lanvetor.live.models.DateType
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.UserListType
import com.lanvetor.live.ui.room.dialog.rank.sub.SubRoomRankListFragment
import arguments.bundle

class DialogRankTabFragment : BaseVBFragment<FragmentRankTabDialogBinding>(FragmentRankTabDialogBinding::inflate) {
    /**
     * This is passed unchanged, null included, to each page in onTick2.
     */
    private var callback: ((RoomUserInfoModel) -> Unit)? = null

    private val rankType by bundle(UserListType.RICH_RANK)
    private val roomId by bundle("")

    override fun initView() {

    }

    override fun onTick2() {
        // Each run sets a new adapter with three new page fragments, so the pages take rankType
        // and roomId as read at that moment.
        binding.page.adapter = createFragmentPagerAdapter(
            mutableListOf(
                "日榜" to SubRoomRankListFragment().apply {
                    arguments = bundleOf(
                        "rankType" to rankType,
                        "roomId" to roomId,
                        "subType" to DateType.DAY,
                    )
                    setOnItemClick(callback)
                    //此处已经注入了subtype
                },
               "周榜" to SubRoomRankListFragment().apply {
                    arguments = bundleOf(
                        "rankType" to rankType,
                        "roomId" to roomId,
                        "subType" to DateType.WEEK,
                    )
                    setOnItemClick(callback)
                },
                "总榜" to SubRoomRankListFragment().apply {
                    arguments = bundleOf(
                        "rankType" to rankType,
                        "roomId" to roomId,
                        "subType" to DateType.ALL,
                    )
                    setOnItemClick(callback)
                }
            )
        )
        // There are only three pages, so a limit of 3 keeps all of them alive while the user
        // switches tabs.
        binding.page.offscreenPageLimit = 3
        binding.tab.setupViewPager(ViewPager1Delegate.install(binding.page, binding.tab))

    }

    /**
     * Call this before onTick2, because the value is handed to the pages only when they are
     * created, so a later call does not reach pages already built.
     */
    fun setCallback(callback: ((RoomUserInfoModel) -> Unit)?) {
        this.callback = callback
    }

}
