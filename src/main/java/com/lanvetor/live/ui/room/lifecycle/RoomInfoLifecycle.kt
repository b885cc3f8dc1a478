/*
 * Binds a voice room's shared state to the room screen's views, and registers itself as a
 * lifecycle observer of the activity. onCreate starts every collector on activity.lifecycleScope,
 * so collection stops when that scope ends. Each collector object receives this instance and calls
 * back into its public methods. The room-info flow goes through RoomModelLoadCoroutine, which can
 * call applyRoomMode, applyRoomInfo and initRoomInfoFirstLoad to rebuild tabs, backgrounds and PK
 * state. The tab list, its pager adapter and the view model's room model are the state these paths
 * share; applyRoomMode compares incoming info with vm.roomModel before replacing it.
 */
package com.lanvetor.live.ui.room.lifecycle

import app.permission.PermissionRequester
import coil.Coil
import coil.request.ImageRequest
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.channel.receiveEvent
import com.drake.channel.receiveEventLive
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.drake.net.utils.OooOo0O
import com.lxj.xpopup.enums.PopupPosition
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.utils.room.RoomEventDispatcher
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.ActivityVoiceRoomBinding
import com.lanvetor.live.models.DateType
import com.lanvetor.live.models.GiftScheduleModel
import com.lanvetor.live.models.PkResultModel
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.SeatType
import com.lanvetor.live.models.UserListType
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.models.event.GameChannel
import com.lanvetor.live.models.event.GameRoomChannelType
import com.lanvetor.live.models.event.RoomTabMsgEvent
import com.lanvetor.live.models.event.TarotShowEvent
import com.lanvetor.live.ui.room.VoiceRoomActivity
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.dialog.rank.RoomRankDialog
import com.lanvetor.live.ui.room.dialog.room.RoomHostTipsDialog
import com.lanvetor.live.ui.room.dialog.room.RoomMenuDialog
import com.lanvetor.live.ui.room.dialog.tarot.TarotShowOpenGiftPop
import com.lanvetor.live.ui.room.msg.RoomChatFragment
import com.lanvetor.live.ui.room.msg.RoomHeardChatFragment
import app.danmu.DanMuViewManager
import app.util2.dp
import app.util2.dp2px
import app.util2.logError
import app.util2.throttleClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import app.chat.message.InteractionMessageModel
import kotlinx.coroutines.launch
import me.ktx.helper.ext.ActivityPage2StateAdapter
import com.angcyo.tablayout.DslTabLayoutConfig
import o00OOooO.OooOO0O_2
import seat.click.SeatClickListener

/**
 * Holds the activity, its view binding, the room view model and the seat click handler, and keeps
 * them for the whole activity lifetime; bottom buttons and the host tips dialog both receive
 * userRoleAction.
 */
class RoomInfoLifecycle(
    val activity: VoiceRoomActivity,
    val mBind: ActivityVoiceRoomBinding,
    val vm: VoiceRoomVm,
    val userRoleAction: SeatClickListener
) : DefaultLifecycleObserver {

    private val TAG = "RoomInfoLifecycle"

    /**
     * Public flag that external code can read or set; nothing in this class changes it.
     */
    var roomLoaded = false

    // 弹幕控制器
    val scopeHolder: DanMuViewManager by lazy {
        // Lazy, so the controller is created on first use in initDanmu; onDestroy releases the
        // views registered with it.
        DanMuViewManager(activity, activity.lifecycleScope)
    }

    /**
     * Three chat pages share one fragment class and differ only by the "type" argument (0, 1, 2);
     * the Pair's text is both the tab title and the key that handleTabMsg and onPageSelected
     * search for.
     */
    private val tabPages = ArrayList<Pair<String, Fragment>>().apply {
        add("房间" to RoomChatFragment().apply { arguments = bundleOf("type" to 0) })
        add("世界喇叭" to RoomChatFragment().apply { arguments = bundleOf("type" to 1) })
        add("互动消息" to RoomChatFragment().apply { arguments = bundleOf("type" to 2) })
    }

    // 是否首次加载房间信息
    var firstLoad = true

    /**
     * Built from tabPages, so the pager pages and the tab titles drawn by refreshTabViews start
     * from the same list.
     */
    val pageAdapter: ActivityPage2StateAdapter by lazy {
        ActivityPage2StateAdapter(activity, tabPages)
    }

    /**
     * The danmu view must be registered before any flow delivers bullet messages, so initDanmu
     * runs first; the other calls only start observers and one network load and do not depend on
     * each other's results.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        initDanmu()
        observeRoomState()
        bindClickListeners()

        loadRichUserTop3()
        observeTarotEvents()
        observeRoomFlow()
        observeVoiceFlow()
        observeSeatFlow()
        observeVoiceState()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the views registered in initDanmu; coroutines on lifecycleScope are cancelled
        // by the lifecycle itself and need no step here.
        scopeHolder.releaseViews()
    }

    /**
     * 绑定 UI 点击事件
     */
    fun bindClickListeners() {
        // A single listener on the title bar dispatches by the id of the clicked child; ids not
        // listed are ignored.
        mBind.titleView.setClickListener { view ->
            when (view.id) {
                R.id.roomMore -> {
                    OooOO0O_2.OooO00o_2(activity)
                        .popupPosition(PopupPosition.Right).OooOo0(true)
                        .OooO0o(RoomMenuDialog(activity) { showLeaveConfirm() })
                        .Oooo000()
                }

                R.id.roomLike -> {
                    VoiceViewManager.collectRoom()
                }

                // The rank dialog takes the current roomId and mode type from VoiceViewManager at
                // click time, so it reflects whichever room info was loaded last.
                R.id.ucrop_frame -> {
                    VoiceViewManager.let {
                        OooOO0O_2.OooO00o_2(activity).OooOo0O(true).OooOo0(true)
                            .OooO0o(RoomRankDialog(activity, it.roomId, it.roomInfo.modeType))
                            .Oooo000()
                    }
                }

            }
        }
    }

    private fun showLeaveConfirm() {
        // Passed as the menu dialog's leave callback: if permission is granted the activity
        // finishes, if denied VoiceRoomManager.leaveRoom() is called instead.
        PermissionRequester.ensureOverlayPermission(activity, onGranted = { finishActivity() }, onDenied = { resetRoomManager() })
    }

    private fun finishActivity() {
        activity.finish()
    }

    private fun resetRoomManager() {
        VoiceRoomManager.leaveRoom()
    }

    /**
     * TabLayout 选中状态变化回调
     */
    private fun onTabSelectChanged(
        view: View?,
        selectViewList: List<View>,
        select: Boolean,
        animate: Boolean
    ) {
        // Only acts when select is false: the glow is cleared on view and a 6px glow in the same
        // colour is put on the first view of selectViewList.
        if (!select) {
            (view as? TextView)?.setShadowLayer(0f, 0f, 0f, Color.parseColor("#FF84DE"))
            selectViewList.first().let { selectView ->
                if (selectView is TextView) {
                    selectView.setShadowLayer(6f, 0f, 0f, Color.parseColor("#FF84DE"))
                }
            }
        }
    }

    /**
     * 配置 TabLayout
     */
    private fun configTabLayout(it: DslTabLayoutConfig) {
        // Routes the tab layout's selection callback to onTabSelectChanged; installed from
        // initTabs through configTabLayoutConfig.
        it.onSelectViewChange = { view, list, select, animate ->
            onTabSelectChanged(view, list, select, animate)
        }
    }

    // ====================================================================
    // 内部监听器观察流
    // ====================================================================

    fun observeRoomFlow() {
        // Room state events go to a RoomEventCollector that holds this instance, so it can call
        // this class's public methods.
        activity.lifecycleScope.launch {
            RoomEventDispatcher.stateEvents.collect(RoomEventCollector(this@RoomInfoLifecycle))
        }
    }

    fun observeVoiceFlow() {
        activity.lifecycleScope.launch {
            // filterIsInstance passes on only InteractionMessageModel items from the interaction
            // stream; any other type is dropped before reaching BulletChatCollector.
            RoomEventDispatcher.interactionEvents.filterIsInstance<InteractionMessageModel>().collect(BulletChatCollector(this@RoomInfoLifecycle))
        }
    }

    fun observeTarotEvents() {
        activity.receiveEventLive<TarotShowEvent> { event ->
            OooOO0O_2.OooO00o_2(activity)
                .OooOOo0(false).OooOo0(true)
                .OooO0o(TarotShowOpenGiftPop(activity, event))
                .Oooo000()
        }
        // Besides the tarot popup, this also collects world messages into RadioEventCollector on
        // the same lifecycle scope.
        activity.lifecycleScope.launch {
            RoomEventDispatcher.worldMessages.collect(RadioEventCollector(this@RoomInfoLifecycle))
        }
    }

    fun observeSeatFlow() {
        activity.lifecycleScope.launch {
            RoomEventDispatcher.magicImages.collect(MagicImageEventCollector(this@RoomInfoLifecycle, this))
        }
    }

    fun observeVoiceState() {
        activity.lifecycleScope.launch {
            VoiceViewManager.seatState.collect(RoomSeatStateCollector(this@RoomInfoLifecycle))
        }
    }

    /**
     * 初始化房间信息的观察流并绑定到 UI
     */
    fun observeRoomState() {
        activity.lifecycleScope.launch {
            // collectLatest cancels the handling of an earlier room info value when a newer one
            // arrives, so a slow load of old data cannot finish after newer data.
            VoiceViewManager.roomInfoState.collectLatest(RoomModelLoadCoroutine(this@RoomInfoLifecycle)::invoke)
        }
    }

    /**
     * 初始化 ViewPager 和 TabLayout
     */
    fun initTabs() {

        mBind.vpMessage.adapter = pageAdapter
        // A limit equal to the page count keeps every chat page created once it is reached, so
        // switching tabs does not rebuild fragments.
        mBind.vpMessage.offscreenPageLimit = tabPages.size

        // 1. 渲染具体的 tab 标题
        refreshTabViews()

        // 2. 将 TabLayout 绑定到 ViewPager
        mBind.recyclerTab.setupViewPager(
            ViewPager2Delegate.install(mBind.vpMessage, mBind.recyclerTab)
        )

        // Selecting a page clears its badge. The 排麦 page keeps its badge because it shows queue
        // data; if no 排麦 page exists, index2 is -1, never equals a position, and every selected
        // page is cleared.
        mBind.vpMessage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val index2 = tabPages.indexOfFirst { it.first == "排麦" }
                if (index2 == position) return
                mBind.recyclerTab.updateTabBadge(position, null)
            }
        })

        mBind.recyclerTab.configTabLayoutConfig {
            configTabLayout(this)
        }

        // 3. 监听从外部动态更新 Tab 的事件 (例如：来消息了，显示在 Tab 上)
        activity.receiveEvent<RoomTabMsgEvent> { event ->
            handleTabMsg(event)
        }
    }

    /**
     * 刷新 Tab 列表
     */
    fun refreshTabViews() {
        // Tab views are rebuilt from tabPages each time, so callers run this after adding or
        // removing a page to keep titles and pages matched.
        mBind.recyclerTab.removeAllViews()
        tabPages.forEach { pair ->
            val textView = TextView(mBind.recyclerTab.context)
            textView.layoutParams = DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.setPadding(0, 0, 21f.dp, 0)
            textView.gravity = Gravity.CENTER
            textView.text = pair.first
            mBind.recyclerTab.addView(textView)
        }

        // Repeated here so the limit follows the page count after a page is added or removed.
        mBind.vpMessage.offscreenPageLimit = tabPages.size
    }

    /**
     * 处理主动向 Tab 推送的消息
     */
    private fun handleTabMsg(it: RoomTabMsgEvent) {
        try {
            // 查找消息对应的tab页
            val index = tabPages.indexOfFirst { page ->
                page.first == it.type
            }
            // Events whose type matches no tab title are dropped.
            if (index == -1) return
            // 添加到排麦的tab
            if (it.type == "排麦") {
                // The 排麦 badge is always rewritten, even with null data. Example: data "3" on a
                // tab that is not showing sets the badge to 3 and switches the pager to that tab.
                mBind.recyclerTab.updateTabBadge(index) {
                    badgeText = it.data
                    badgeGravity = 21
                    badgeOffsetX = 10f.dp2px()
                    badgeOffsetY = (-10f).dp2px()
                    badgeCircleRadius = 0
                }
                // 尝试自动滚到排麦的tab
                if (index != mBind.vpMessage.currentItem) {
                    // Null data on a hidden 排麦 tab only clears its badge and does not switch
                    // pages.
                    if (it.data == null) return
                    mBind.vpMessage.currentItem = index
                }
                return
            }
            // Other tabs get a badge only while they are not the visible page, since that page's
            // content is already on screen.
            if (index == mBind.vpMessage.currentItem) {
                return
            }
            mBind.recyclerTab.updateTabBadge(index, it.data)
        } catch (e: Exception) {
            e.logError()
        }
    }

    fun initRoomInfoFirstLoad(
        data: RoomGetModel,
    ) {
        mBind.bottomView.setupButtons(data, userRoleAction)
        // Seat data comes in separately, so this waits 1 second before reading seatListState, then
        // about 4 more seconds before trying an automatic seat request.
        activity.lifecycleScope.launch {
            // 等待麦位数据
            delay(1000)
            // 检查主持麦
            val host = VoiceViewManager.seatListState.value.find { it.order == 0 && it.userInfo.userId.isNotBlank() }
            val other = VoiceViewManager.seatListState.value.find { it.order == 1 && it.userInfo.userId.isBlank() }
            // The host tips dialog opens only when the current user owns the room, seat order 0
            // has a user and seat order 1 is empty.
            if (VoiceViewManager.isRoomOwner() && host != null && other != null) {
                // 主持麦有人且1号麦空闲时提示
                OooOO0O_2.OooO00o_2(activity)
                    .OooOo0(true)
                    .OooO0o(
                        RoomHostTipsDialog(
                            activity, 0, userRoleAction
                        )
                    ).Oooo000()
            }
            // The automatic seat request is only for non-owners, and only when a host sits on seat
            // 0 and that host is not the current user.
            delay(4000)
            // 非房主且主持人不是自己时，存在空麦位则发起请求
            if (!VoiceViewManager.isRoomOwner() && host != null
                && host.userId != UserConfig.userModel.id
            ) {
                // Picks the first empty seat that is not GOD_RICH. Example: seats [host, taken,
                // empty GOD_RICH, empty normal] give index 3, which is passed to applyEnterSeat;
                // -1 means no request.
                val index = VoiceViewManager.seatListState.value.indexOfFirst {
                    it.userId.isBlank() && it.type != SeatType.GOD_RICH
                }
                if (index != -1) {
                    activity.OooOo0O {
                        VoiceViewManager.applyEnterSeat(index)
                    }.OooOO0o { e ->
                        e.logError()
                    }
                }
            }
        }
        // Set as soon as the coroutine is launched, not after its delays finish.
        VoiceViewManager.firstEnter = false
    }

    // 加载房间富豪日榜前三
    fun loadRichUserTop3() {
        activity.OooOo0O {
            // Requests one page of three rows of the daily RICH_RANK list for the current room.
            val response = Post<BaseList<RoomListUserModel>>("api/v2/room/listUser") {
                json(
                    "roomId" to VoiceViewManager.roomId,
                    "type" to UserListType.RICH_RANK.type,
                    "dateType" to DateType.DAY.type,
                    "pageNum" to 1,
                    "pageSize" to 3,
                )
            }.await()

            val topList = response.rows.toMutableList()
            // Fills up to three entries with empty models so the title bar always receives three.
            if (topList.size < 3) {
                val pad = 3 - topList.size
                repeat(pad) {
                    topList.add(RoomListUserModel())
                }
            }

            // 取前三名倒序交给顶部栏展示
            val mapped = topList.take(3).reversed()
            // Example: rows [A, B] become [A, B, empty], then reversed to [empty, B, A] before
            // setTopFrame.
            mBind.titleView.setTopFrame(mapped)
        }
    }

    // ====================================================================
    // 功能逻辑方法体
    // ====================================================================

    private fun toggleUpActivity(it: View) {
        // scaleY of -1 marks the panel as collapsed: a click flips the icon back and shows the
        // panel, otherwise the icon is flipped and the panel hidden.
        if (mBind.ivRoomUpActivt.scaleY == -1f) {
            mBind.ivRoomUpActivt.scaleY = 1f
            mBind.llRoomUpActivt.visibility = View.VISIBLE
        } else {
            mBind.ivRoomUpActivt.scaleY = -1f
            mBind.llRoomUpActivt.visibility = View.GONE
        }
    }

    /**
     * 初始化弹幕控件
     */
    private fun initDanmu() {
        val danmu = mBind.scrollingView
        danmu.OooO0oO()
        scopeHolder.registerView(danmu)
        mBind.ivRoomUpActivt.throttleClick {
            toggleUpActivity(it)
        }
    }

    private fun loadImage(view: ImageView, url: String) {
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context).data(url).target(view)
        // The default room background is both placeholder and error image, so a failed load still
        // shows a background.
        request.placeholder(R.mipmap.img_default_room_bg)
        request.error(R.mipmap.img_default_room_bg)
        imageLoader.enqueue(request.build())
    }

    fun resetPkState() {
        // 清空 PK 与 PK_Schedule
        vm.pkResult.value = PkResultModel()
        // Resetting both PK values to empty models clears earlier PK data before a new PK mode
        // starts; the background and seat list are refreshed afterwards.
        vm.giftSchedule.value = GiftScheduleModel()

        loadImage(mBind.ivRoomBackground, "https://cdn.partyapp.example/mobile/13.png")
        VoiceViewManager.refreshSeatList()
    }

    fun applyRoomMode(it: RoomGetModel) {
        // 设置是否开启魅力值
        vm.updatePkFlow(it.isOpenCharm.isTrue())
        val heartWarmingBg = "https://cdn.partyapp.example/mobile/img_heart_warming_party.webp"
        // 房间模式发生了变化
        // 值一样就不要处理了
        if ((vm.roomModel.value ?: RoomGetModel()).modeType != it.modeType) {
            // The mode-specific branch runs only when the mode changes, and vm.roomModel is
            // replaced only after this check; a null previous model counts as a default
            // RoomGetModel.
            when (it.modeType) {
                RoomModeType.GAME_MODE -> {
                    it.gameId.toLongOrNull()?.let { gameId ->
                        // 通知游戏可以开始了
                        sendEvent(GameChannel(gameId, GameRoomChannelType.GameStart))
                    }
                }
                RoomModeType.LOVER_MATCH -> {
                    // 房间变成了心动派对模式，这个时候添加心动tab
                    pageAdapter.addFragment(
                        "心动汇集" to RoomHeardChatFragment()
                    )
                    // The tab titles are redrawn after the adapter gets the new page so the tab
                    // strip shows the extra tab.
                    refreshTabViews()
                    loadImage(mBind.ivRoomBackground, "https://cdn.partyapp.example/mobile/img_room_mode_heart_bg.png")
                    VoiceViewManager.getHeartRoomList()
                }
                RoomModeType.CROSS_ROOM_PK, RoomModeType.ROOM_PK -> {
                    resetPkState()
                }
                else -> {
                    if (VoiceViewManager.isExpandDating()) {
                        loadImage(
                            mBind.ivRoomBackground,
                            if (it.mobileBackImgCompatible.isNotBlank()) it.mobileBackImgCompatible else heartWarmingBg
                        )
                    } else {
                        loadImage(mBind.ivRoomBackground, it.mobileBackImgCompatible)
                    }
                }
            }
            // 游戏状态不是空闲时
            if (vm.lifecycleObserver != GameState.NotGame) {
                // 通知游戏可以退出了
                sendEvent(GameChannel(0L, GameRoomChannelType.GameQuit))
            }
            // 非心动派对模式时移除心动tab
            if (it.modeType != RoomModeType.LOVER_MATCH && pageAdapter.removeFragment("心动汇集")) {
                // Removing the page also needs a redraw, and runs only when removeFragment returns
                // true, meaning something was removed.
                refreshTabViews()
            }
        } else {
            if (VoiceViewManager.isExpandDating()) {
                loadImage(
                    mBind.ivRoomBackground,
                    if (it.mobileBackImgCompatible.isNotBlank()) it.mobileBackImgCompatible else heartWarmingBg
                )
            } else {
                loadImage(mBind.ivRoomBackground, it.mobileBackImgCompatible)
            }
        }
        // Stored only after the mode comparison above, so the next call compares against this
        // value.
        vm.roomModel.value = it

        // 根据 PK 阶段刷新 PK 状态
        if (it.roomPk.activityStage == 2) {
            // PK stage 2 loads the gift schedule and stage 3 loads the PK result with argument 1;
            // other stages load nothing here.
            vm.loadGiftSchedule()
        } else if (it.roomPk.activityStage == 3) {
            vm.loadPkResult(1)
        }
    }

    fun applyRoomInfo(roomData: RoomGetModel) {
        // Tabs are set up each time this method is called, before the title data and feature views
        // are filled.
        initTabs()
        mBind.titleView.setData(roomData)
        mBind.llRoomUpActivt.addFeatureViews(activity)
        // Set after the first room info has been applied to the views.
        firstLoad = false
    }
}
