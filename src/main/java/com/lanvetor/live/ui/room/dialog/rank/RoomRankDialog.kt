/*
 * Shows a bottom popup of room rank lists, one pager page per entry of a title-to-fragment list
 * that onCreate builds, inserting an extra tab for lover-match rooms. Every page gets the same
 * user-click callback, which opens a user data popup. Page selection shows the help icon only on
 * the page titled "VIP榜", and events of type DialogRankRoomTabMsgEvent update the online tab label
 * or close the popup.
 */
package com.lanvetor.live.ui.room.dialog.rank

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.util2.createNotSavePagerAdapter
import app.util2.ActivityStack
import app.util2.logException
import app.util2.setupBlur
import app.util2.throttleClick
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.channel.receiveEventLive
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRoomRankBinding
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.UserListType
import com.lanvetor.live.models.event.DialogRankRoomTabMsgEvent
import com.lanvetor.live.ui.room.dialog.rank.sub.SubRoomRankListFragment
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import popup.PopupBuilder

/**
 * 房间排行榜/用户-相关数据
 */
class RoomRankDialog(
    context: Context,
    private val roomId: String,
    private val modeType: RoomModeType,
) : BottomPopupView(context) {

    /**
     * Stays null until onCreate binds popupImplView, so each use goes through a safe call.
     */
    private var binding: DialogRoomRankBinding? = null

    /**
     * Shared by every tab's fragment; users with a blank userId are ignored, so no popup opens for
     * them.
     */
    private var userClickListener: ((RoomUserInfoModel) -> Unit) = {user ->
        if (user.userId.isNotBlank()) {
            PopupBuilder.Builder(context).withOption(true).popupView(RoomUserDataDialog (context, user)).Oooo000()
        }

    }

    /**
     * Built on first access in onCreate; list order is tab order, and the titles are matched as
     * literals in onPageSelected.
     */
    private val fragments by lazy {
        mutableListOf<Pair<String, Fragment>>(
            "财富榜" to DialogRankTabFragment(

            ).apply {
                arguments = bundleOf(
                    "roomId" to roomId,
                    "rankType" to UserListType.RICH_RANK,
                )
                setCallback(userClickListener)
            },

            "魅力榜" to DialogRankTabFragment().apply {
                arguments = bundleOf(
                    "roomId" to roomId,
                    "rankType" to UserListType.CHARM_RANK,
                )
                setCallback(userClickListener)
            },

            "VIP榜" to SubRoomRankListFragment().apply {
                arguments = bundleOf(
                    "roomId" to roomId,
                    "rankType" to UserListType.VIP
                )
                setOnItemClick(userClickListener)
            },

            "在线" to SubRoomRankListFragment().apply {
                arguments = bundleOf(
                    "roomId" to roomId,
                    "rankType" to UserListType.ONLINE
                )
                setOnItemClick(userClickListener)
            },
        )
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogRoomRankBinding.bind(popupImplView)
        binding?.main?.apply {
            setupBlur()
        }
        binding?.apply {
            // Only LOVER_MATCH rooms get the extra page, which lands at index 3 of five because it
            // goes in before the online tab.
            if (modeType == RoomModeType.LOVER_MATCH){
                tabQsList.visibility = View.VISIBLE
                // inserted before the last ("在线") tab
                fragments.add(fragments.size-1, "牵手日榜" to SubRoomRankListFragment().apply {
                    arguments = bundleOf(
                        "roomId" to roomId,
                        "rankType" to UserListType.HAND_IN_HAND
                    )
                    setOnItemClick(userClickListener)
                })
            }else{
                tabQsList.visibility = View.GONE
            }
            // Set after any insertion so the limit equals the final page count, keeping every page
            // alive.
            page.offscreenPageLimit = fragments.size
            // Leaves the adapter null when no fragment activity is found for this context.
            page.adapter = ActivityStack.findFragmentActivity(context)?.createNotSavePagerAdapter(fragments)
            tab.setupViewPager(ViewPager1Delegate.install(page, tab))
            page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    try {
                        // getOrNull turns an out-of-range position into null, which hides the help
                        // icon; renaming the "VIP榜" title means changing this literal too.
                        val first = fragments.getOrNull(position)?.first
                        if (first == "VIP榜") {
                            ivHelp.visibility = View.VISIBLE
                        } else {
                            ivHelp.visibility = View.GONE
                        }
                    } catch (ex: Exception) {
                        ex.logException()
                        ivHelp.visibility = View.GONE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            ivHelp.throttleClick {
                // Opens the VIP info popup; throttleClick is used here so repeated taps are
                // throttled.
                PopupBuilder.Builder(context).withFlag(true).popupView(RankVipInfoDialog(context)).Oooo000()
            }
        }

        // A non-blank data value updates the online tab label, for example data "12" gives
        // "在线（12）"; when dismiss is set, OooOOO0() is called, independently of the label update.
        receiveEventLive<DialogRankRoomTabMsgEvent> {
            if (it.data.isNotBlank()) {
                binding?.tabOnlineList?.text = "在线（${it.data}）"
            }
            if (it.dismiss) {
                OooOOO0()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_room_rank

    /**
     * Caps height at 0.85 of the value from OooOoO0(context), truncated by toInt.
     */
    override fun getMaxHeight(): Int =
        (OooOOO0_2.OooOoO0(context) * 0.85F).toInt()

    /**
     * Lists the simple class names of both fragment types that the pages use.
     */
    override fun getInternalFragmentNames(): MutableList<String> = mutableListOf(
        SubRoomRankListFragment::class.java.simpleName,
        DialogRankTabFragment::class.java.simpleName,
    )
}
