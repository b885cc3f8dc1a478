/*
 * Builds the room home screen: a pull-to-refresh that loads room categories into a tab strip
 * paired with a ViewPager2, and a swipeable card stack of broadcast items fed by RoomVm. A refresh
 * fetches the category list and passes it to setupTabs, which rebuilds tab views and pages
 * together in the same order, so tab i always matches page i. The card stack is configured once in
 * initCardStack; swipe callbacks arrive through this class as the CardStackListener and request
 * more broadcasts once every card has been swiped away. Tapping a card enters that card's voice
 * room.
 */
package com.lanvetor.live.ui.main.room

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.brv.BindingAdapter
import com.drake.net.Get
import com.drake.net.utils.scope
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.ext.inflateView
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.FragmentRoomBinding
import com.lanvetor.live.models.RoomBroadcastModel
import com.lanvetor.live.models.RoomReclassifyMobileListModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.main.room.page.RoomSubFragment
import com.lanvetor.live.ui.rank.RankActivity
import com.lanvetor.live.ui.search.SearchActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import app.util2.ActivityStack
import app.util2.createFragmentPage2StateAdapter
import app.util2.getColor
import app.util2.logTrace
import app.util2.setDebouncedClickListener
import com.yuyakaido.android.cardstackview.CardStackListener
import recycler.bindingAdapter
import recycler.models
import recycler.setup

/**
 * 房间页面
 */
class RoomFragment : BaseVBFragment<FragmentRoomBinding>(FragmentRoomBinding::inflate), CardStackListener {


    /**
     * Shared by the card stack: loadBoxBroadcast requests data, and the boxBroadcast observer in
     * initCardStack renders it.
     */
    private val viewModel: RoomVm by viewModels()

    override fun initView() {
        // 添加顶部偏移
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleLayout) { view, insets ->
            applyStatusBarPadding(view, insets)
        }

        // 下拉刷新
        binding.stateLayout.onRefresh {
            // Every refresh re-requests the category list and rebuilds all tabs from the result,
            // rather than adding to the existing ones.
            scope {
                val list = Get<List<RoomReclassifyMobileListModel>>("api/v1/room/reclassifyMobileList").await()
                setupTabs(list)
            }
        }
        // 跳转搜索页面
        binding.btnSearch.setDebouncedClickListener { openSearch() }

        // 跳转排行榜页面
        binding.brnRank.setDebouncedClickListener { openRank() }

        // 跳转足迹页面
        binding.btnHistory.setDebouncedClickListener {
            requireActivity().startCommonActivity(PageRoute.FootListPage)
        }

        // 初始化广播卡片
        initCardStack()

        binding.stateLayout.OooOOO()
    }

    /**
     * appBar顶部填充
     */
    private fun applyStatusBarPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The status-bar insets become the title bar's padding on all four sides, and the insets
        // are returned unchanged.
        insets.getInsets(WindowInsetsCompat.Type.statusBars()).apply {
            view.setPadding(left, top, right, bottom)
        }
        return insets
    }

    /**
     * 初始化 Tab 配置
     */
    private fun setupTabs(data: List<RoomReclassifyMobileListModel>) {
        // An empty list skips the rebuild, so the previous tabs and pages stay in place; the
        // selection styling below is still configured.
        data.takeIf { it.isNotEmpty() }?.let { listData ->
            val fragments = mutableListOf<Pair<String, Fragment>>()
            // Old tab views are cleared first so that a repeated refresh does not append duplicate
            // tabs after the existing ones.
            binding.tabLayout.removeAllViews()
            val hotFragment = RoomSubFragment().apply {
                arguments = bundleOf(
                    "listType" to "hot"
                )
            }
            // Two fixed tabs come first, "热门" with listType "hot" and "收藏" with listType
            // "collection", followed by the categories. For example, three categories give five
            // tabs and five pages. Each page is added to fragments in the same step as its tab
            // view, which keeps the indices aligned for the pager delegate.
            fragments.add("热门" to hotFragment)
            // 添加 第一个Tab
            binding.tabLayout.inflateView(R.layout.view_main_room_tab, false).let {
                val tvTabName = it.findViewById<TextView>(R.id.tvTabName)
                tvTabName?.setText("热门")
                binding.tabLayout.addView(it)
            }
            // 添加一个收藏的Tab
            val favorFragment = RoomSubFragment().apply {
                arguments = bundleOf(
                    "listType" to "collection"
                )
            }
            fragments.add("收藏" to favorFragment)

            binding.tabLayout.inflateView(R.layout.view_main_room_tab, false).let {
                val tvTabName = it.findViewById<TextView>(R.id.tvTabName)
                tvTabName?.setText("收藏")
                binding.tabLayout.addView(it)
            }

            // Each category's name becomes the tab title, and its id becomes the page's listType
            // argument.
            listData.map { data ->
                val title = data.name
                val fragment = RoomSubFragment().apply {
                    arguments = bundleOf(
                        "listType" to data.id
                    )
                }
                fragments.add(title to fragment)

                binding.tabLayout.inflateView(R.layout.view_main_room_tab, false).let {
                    val tvTabName = it.findViewById<TextView>(R.id.tvTabName)
                    tvTabName?.setText(data.name)
                    binding.tabLayout.addView(it)
                }

            }

            // The limit equals the page count, so with five tabs all five pages are kept alive
            // rather than recreated when the user switches tabs.
            binding.page.offscreenPageLimit = fragments.size
            binding.page.adapter = createFragmentPage2StateAdapter(fragments)
            // The delegate links the pager and the tab layout, so swiping pages and tapping tabs
            // keep each other's selection in sync.
            binding.tabLayout.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tabLayout))
        }
        binding.tabLayout.configTabLayoutConfig {
            onSelectViewChange = { itemView, selectViewList, isSelect, fromInit ->
                updateTabSelection(itemView, selectViewList, isSelect, fromInit)
            }
        }
    }

    /**
     * 更新Tab选择器样式
     */
    private fun updateTabSelection(
        itemView: View?,
        selectViewList: List<View>,
        isSelect: Boolean,
        fromInit: Boolean
    ) {
        // Work is done only when isSelect is false. The first view in selectViewList then gets the
        // selected style, and itemView, if present, gets the unselected style. selectViewList must
        // be non-empty here, because first() throws on an empty list.
        if (!isSelect) {
            val selectView = selectViewList.first()

            // 设置选中的Tab样式
            selectView.findViewById<LinearLayout>(R.id.llTab)
                .setBackgroundResource(R.drawable.shape_main_room_tab_bg_gradient)
            val selectTabName = selectView.findViewById<TextView>(R.id.tvTabName)
            selectTabName.setTextColor(getColor(R.color.color_534B98))
            selectTabName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            // 设置取消选中的Tab样式
            itemView?.findViewById<LinearLayout>(R.id.llTab)
                ?.setBackgroundResource(R.drawable.shape_main_room_tab_bg_un_select)
            itemView?.findViewById<TextView>(R.id.tvTabName)?.apply {
                setTextColor(getColor(R.color.color_8C534B98))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * 打开排行榜页面
     */
    private fun openRank() {
        // When the fragment has no context, the call falls back to an empty Intent instead of one
        // that targets RankActivity.
        startActivity(context?.let { Intent(it, RankActivity::class.java) } ?: Intent())
    }

    /**
     * 打开搜索页面
     */
    private fun openSearch() {
        // Works the same way as openRank, using SearchActivity as the target.
        startActivity(context?.let { Intent(it, SearchActivity::class.java) } ?: Intent())
    }

    /**
     * 点击广播卡片的条目进入房间页面
     */
    private fun onRoomClick(holder: BindingAdapter.BindingViewHolder, index: Int) {
        // The room is identified only by the bound model's roomId and userId, and index is not
        // used. If ActivityStack has no top activity, the click does nothing.
        val model = holder.getModel<RoomBroadcastModel>()
        ActivityStack.topActivity?.let {
            it.enterVoiceRoom(model.roomId, model.userId)
        }
    }

    /*广播卡片布局管理器*/
    private val cardStackLayoutManager: CardStackLayoutManager by lazy { CardStackLayoutManager(requireContext(), this) }

    override fun onCardSwiped(direction: Direction?) {
        // The card now at the top position is rebound; the disabled change animation in
        // initCardStack keeps this from flashing. A top position equal to the item count means
        // every card has been swiped, and only then is a new batch requested. For example, with
        // four cards, the fourth swipe makes topPosition 4, which equals itemCount 4, so the batch
        // is reloaded.
        binding.cardStackView.bindingAdapter.notifyItemChanged(cardStackLayoutManager.topPosition)
        val position = cardStackLayoutManager.topPosition
        if (position == binding.cardStackView.bindingAdapter.itemCount) {
            viewModel.loadBoxBroadcast()
        }
    }

    /**
     * These callbacks exist to satisfy CardStackListener. Dragging, cancel and swipe-end do
     * nothing, and appear, disappear and rewind only write trace logs.
     */
    override fun onCardDragging(direction: Direction?, ratio: Float) {

    }

    override fun onCardCanceled() {

    }

    override fun onCardSwipeEnded() {

    }

    override fun onCardAppeared(view: View?, position: Int) {
        "onCardAppeared = $position".logTrace()

    }

    override fun onCardDisappeared(view: View?, position: Int) {
        "onCardDisappeared = $position".logTrace()
    }

    override fun onCardRewound() {
        "onCardRewound = ".logTrace()
    }

    private fun initCardStack() {
        // The load is requested before the observer is attached. Each emission either replaces all
        // card models or hides the stack when the list is empty.
        viewModel.loadBoxBroadcast()
        viewModel.boxBroadcast.observe(this) {
            if (it.isNotEmpty()) {
                binding.cardStackView.visibility = View.VISIBLE
                binding.cardStackView.models = it
            } else {
                binding.cardStackView.visibility = View.GONE
            }

        }
        // Three cards are drawn stacked toward the bottom right, each one below the top card
        // scaled by the 0.9 interval.
        cardStackLayoutManager.setVisibleCount(3)
        cardStackLayoutManager.setScaleInterval(0.9f)
        cardStackLayoutManager.setStackFrom(StackFrom.BottomAndRight)
        // Cards can be swiped by hand or programmatically, but vertical swipes are disabled.
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        cardStackLayoutManager.setCanScrollVertical(false)
        // 设置布局管理器
        binding.cardStackView.layoutManager = cardStackLayoutManager
        // 关闭条目更新动画
        (binding.cardStackView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // Every item is bound to item_room_card_stack, and a tap on its itemRoot view passes the
        // holder and position to onRoomClick.
        binding.cardStackView.setup {
            addType<RoomBroadcastModel>(R.layout.item_room_card_stack)
            onClick(R.id.itemRoot) {
                onRoomClick(this, it)
            }
        }
    }

}
