/*
 * Provides a bottom gift panel for a voice room: the user picks one or more seated recipients (or
 * a fixed target user), a gift from one of several tabs and a quantity, then sends it. The tab
 * pages report the chosen gift and tab kind back through the pager adapter callback, which drives
 * the send-button state together with the seat list's checked items. Sending picks one of three
 * paths by tab and gift type: it may hand off to a tarot or red-envelope popup, open a blind box,
 * or post a normal gift. After a server call succeeds, a room message is broadcast through
 * VoiceRoomManager. onCreate must finish building the seat list before the send handlers read it.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import popup.PopupBuilder
import com.lanvetor.live.app.adapter.RoomGiftPagerAdapter
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.goToRecharge
import com.lanvetor.live.app.ext.isOpen
import com.lanvetor.live.app.ext.launchRequest
import com.lanvetor.live.app.ext.request
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.InteractionMessage
import com.lanvetor.live.app.utils.room.event.SendGiftEventMsg
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomGiftBinding
import com.lanvetor.live.models.BlindBoxOpenModel
import com.lanvetor.live.models.ConfigGroupModel
import com.lanvetor.live.models.GiftModel
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.SeatType
import com.lanvetor.live.models.SendGiftModel
import com.lanvetor.live.models.WalletDiamond
import com.lanvetor.live.ui.room.dialog.box.BoxAnnouncedDialog
import com.lanvetor.live.ui.room.dialog.envelope.SendRedEnvelopePop
import com.lanvetor.live.ui.room.dialog.tarot.TarotGiftDialog
import me.ktx.helper.utils.config.AppConfig
import app.chat.message.GiftMessageModel
import app.chat.message.InteractionBoxInfoMessageModel
import app.chat.message.InteractionBoxMessageModel
import o00OOooO.OooOO0O_2
import app.util2.getCompatColor
import app.util2.setBlurBackground
import app.util2.showWarning
import app.util2.throttleClick
import app.util2.ActivityStack.topActivity

/**
 * 礼物弹窗
 *
 * [userInfo] 若传入非空用户，则只会送该用户
 */
class RoomGiftDialog(context: Context, userInfo: RoomUserInfoModel = RoomUserInfoModel()) : BottomPopupView(context) {
    /**
     * A non-blank userId means the gift can only go to this user and the seat picker is never set
     * up; the default empty model means recipients are chosen from the seats.
     */
    private val targetUser: RoomUserInfoModel = userInfo

    /**
     * Lazy because popupImplView exists only after the popup inflates its layout, which has
     * happened by the time onCreate runs.
     */
    private val mBind: DialogRoomGiftBinding by lazy { DialogRoomGiftBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int = R.layout.dialog_room_gift

    override fun onCreate() {
        super.onCreate()
        // 设置背景
        mBind.main.setBlurBackground()

        // 设置选中用户布局、选择数量弹窗
        setupSendPanel()

        // 设置Tabs和PageView、列表
        setupTabs()

        // 刷新钻石
        refreshBalance()

        // 送礼按钮
        bindSendClick()
    }

    /**
     * Builds the tab list, installs the pager adapter and ties tab selection to the ViewPager2
     * through the tab layout's delegate.
     */
    private fun setupTabs() {
        // 获取配置
        val boxConfig = VoiceViewManager.micConfigLive.value
            ?: ConfigGroupModel()

        // 根据开关控制宝箱 Tab 的显隐
        mBind.tabItemActivity.isVisible = boxConfig.giveBlindBoxSwitch.isOpen()

        // Order matters: Bag is always appended last, after the optional Box tab, so its page
        // index can be derived from the list size.
        val tabs = mutableListOf(BagKind.Hot, BagKind.Fun, BagKind.Lover, BagKind.Privilege, BagKind.Rich)
        if (boxConfig.giveBlindBoxSwitch.isOpen()) {
            // Box is only added when the blind-box switch is open, matching the tab item
            // visibility set just above.
            tabs.add(BagKind.Box)
        }
        tabs.add(BagKind.Bag)

        // Page callbacks store the picked gift and its tab kind, which the send click later reads
        // to choose a branch.
        pagerAdapter = RoomGiftPagerAdapter(context, lifecycleScope, tabs) { giftModel, bagKind ->
            gift = giftModel
            selectedType = bagKind
            updateSendButtons()
        }
        // Index of the Bag page: 5 with six tabs when Box is off, 6 with seven tabs when it is on.
        lastPageIndex = tabs.size - 1
        mBind.page.setPageTransformer { page, position -> }
        mBind.page.adapter = pagerAdapter
        // Keeps every page alive, so the pages do not have to be recreated while switching tabs.
        mBind.page.offscreenPageLimit = tabs.size
        mBind.tabLayout.setupViewPager(ViewPager2Delegate.install(mBind.page, mBind.tabLayout))
        mBind.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { oldIndex, selectIndex, reselect, fromUser ->
                var selected = -1
                try {
                    // An empty selection yields -1, and tabs[-1] then throws; the catch below
                    // still forwards the change to the pager delegate so paging keeps working.
                    selected = selectIndex.firstOrNull() ?: -1
                    // The announcement popup is only considered when the user actively taps a new
                    // tab, not on reselect or programmatic changes.
                    if (!reselect && fromUser) {
                        if (tabs[selected] is BagKind.Box) {
                            // 选中了宝箱
                            if (boxConfig.giveBlindBoxSwitch.isOpen() && AppConfig.showBoxAnnouncement) {
                                // Chains calls on OooOO0O_2 with a BoxAnnouncedDialog, gated on
                                // both the blind-box switch and AppConfig.showBoxAnnouncement.
                                OooOO0O_2.OooO00o_2(context).OooOOo0(false).OooOOOo(false)
                                    .OooO0o(BoxAnnouncedDialog(context)).Oooo000()
                            }
                        }
                    }
                    // Because the tab layout's select-index listener is replaced here, it has to
                    // forward the change to the view pager delegate itself.
                    mBind.tabLayout._viewPagerDelegate?.onSetCurrentItem(oldIndex, selected, reselect, fromUser)
                } catch (e: Exception) {
                    mBind.tabLayout._viewPagerDelegate?.onSetCurrentItem(oldIndex, selectIndex.firstOrNull() ?: -1, reselect, fromUser)
                }

                // 切换Tab时重置num
                giftNum = "1"
                mBind.tvNumber.text = giftNum
            }
        }
    }

    /**
     * Null until a page reports a selection; the send branches use is-checks against it.
     */
    private var selectedType: BagKind? = null // 当前选中的是哪个Tab
    private var gift: GiftModel? = null
    private var pagerAdapter: RoomGiftPagerAdapter? = null
    private var lastPageIndex = 0

    private fun setupSendPanel() {
        // Chooses between the single-target header and the selectable seat list; only the latter
        // gives rvSelectSeat a BindingAdapter.
        if (targetUser.userId.isNotBlank()) {
            // 只送单个对象，不需要选择送谁
            mBind.llSelectSeat.isGone = true
            mBind.llSendSingle.isVisible = true
            mBind.ivSendSingleAvatar.load(targetUser.avatar)
            mBind.tvSendSingleName.text = targetUser.nickname
        } else {
            // 需要展示送谁，并且可以选择送多个
            mBind.llSelectSeat.isVisible = true
            mBind.llSendSingle.isGone = true
            mBind.rvSelectSeat.linear(RecyclerView.HORIZONTAL)
                .divider { configDivider(this) }
                .setup { setupSeatList(this, it) }
                .models = VoiceViewManager.seatListState.value
                .filter {
                    // && binds tighter than ||, so a seat is kept when it has a user, is not
                    // GOD_RICH or is GOD_RICH with a status other than LEAVE or FREE, and is not
                    // the current user.
                    it.userId.isNotBlank()
                            && (it.type != SeatType.GOD_RICH || it.status != MicSeatState.LEAVE && it.status != MicSeatState.FREE)
                            && it.userId != UserConfig.userModel.id
                }
                .map { it.copy() }

            // Copies let setChecked toggle the checked flag on these items rather than on the
            // SeatInfo objects held in seatListState.
            mBind.flAllSeat.throttleClick(::onSelectAllClick)
        }

        // 点击钻石充值
        mBind.ivAddZuangshi.throttleClick {
            topActivity?.goToRecharge()
        }

        // 发送送礼数量的弹窗
        mBind.linSendNumber.throttleClick(::onSendNumberClick)
    }

    /**
     * Created with the dialog itself and reused on each open; the callback writes the picked
     * quantity back into giftNum and the label.
     */
    private val selectNumDialog = RoomSelectNumDialog(context) { refreshSelectedNum(it) }
    /**
     * Kept as text and converted to Int only when a request is built; reset to "1" on every tab
     * change.
     */
    private var giftNum: String = "1"
    private fun refreshSelectedNum(num: String) {
        giftNum = num
        mBind.tvNumber.text = giftNum
    }

    /**
     * Shows either a prompt or the number picker and send button, depending on whether a recipient
     * and a gift are chosen.
     */
    private fun updateSendButtons() {
        // With a target user the || short-circuits, so the adapter of the never-configured seat
        // list is not touched.
        if (targetUser.userId.isNotBlank() || mBind.rvSelectSeat.bindingAdapter.checkedCount != 0) {
            if (gift == null) {
                // 未选中礼物
                mBind.tvChooseOne.text = "请选择礼物"
                mBind.tvChooseOne.isVisible = true
                mBind.linSendNumber.isGone = true
                mBind.tvSend.isGone = true
            } else {
                // 循环单次不能选数量
                val isLoop = gift?.funGameType == 1
                mBind.tvChooseOne.isGone = true
                mBind.linSendNumber.isGone = isLoop
                mBind.tvSend.isVisible = true
            }
        } else {
            mBind.tvChooseOne.text = "请选择赠送对象"
            mBind.tvChooseOne.isVisible = true
            mBind.linSendNumber.isGone = true
            mBind.tvSend.isGone = true
        }
    }

    /**
     * Validates the gift and login, collects recipients, then dispatches by tab kind and gift
     * type.
     */
    private fun bindSendClick() {
        mBind.tvSend.throttleClick {
            if (gift == null) {
                showWarning("请选择礼物")
                return@throttleClick
            }

            if (!LoginGuard.ensureLoggedIn()) return@throttleClick
            var checkedUsers: List<RoomUserInfoModel>
            var users: List<String>
            try {
                // Seat mode produces parallel lists of ids and user models from the checked seats;
                // in single-target mode the seat list has no adapter configured and the catch
                // substitutes targetUser.
                users = mBind.rvSelectSeat.bindingAdapter.getCheckedModels<SeatInfo>().map { it.userId }
                checkedUsers = mBind.rvSelectSeat.bindingAdapter.getCheckedModels<SeatInfo>().map { it.userInfo }
            } catch (e: Exception) {
                // targetUser 是单独赠送
                users = listOf(targetUser.userId)
                checkedUsers = listOf(targetUser)
            }

            // 对象是否满足不同的礼物
            if (selectedType is BagKind.Fun) {
                if (gift?.funGameType == 1) {
                    // 循环单次
                    if (users.size > 1 || users.isEmpty()) {
                        showWarning("只能选择一个赠送对象")
                        return@throttleClick
                    }
                    OooOO0O_2.OooO00o_2(context).OooOo0(true)
                        .OooO0o(TarotGiftDialog(context, checkedUsers.first())).Oooo000()
                    // Both fun-game branches hand off to another popup and close this panel
                    // without any request being made here.
                    dismiss()
                } else if (gift?.funGameType == 2) {
                    // 红包
                    OooOO0O_2.OooO00o_2(context).OooOo0(true)
                        .OooO0o(SendRedEnvelopePop(context, giftNum.toInt(), gift, checkedUsers)).Oooo000()
                    dismiss()
                }
            } else if (selectedType is BagKind.Box) {
                request(showLoading = false) {
                    // Opens the blind box for all chosen users with giftNum as the count; the
                    // returned result becomes the content of the broadcast box message.
                    val res = Post<BlindBoxOpenModel>("api/v2/blindBox/open") {
                        json(
                            "roomId" to VoiceViewManager.roomId,
                            "blindBoxId" to gift?.giftId,
                            "num" to giftNum.toInt(),
                            "userIds" to users,
                            "type" to 2
                        )
                    }.await()
                    val s = InteractionMessage.toMessageContent(
                        InteractionBoxMessageModel(
                            boxData = InteractionBoxInfoMessageModel(
                                targetUserIds = users,
                                userInfo = VoiceViewManager.userInfo,
                                content = res,
                                subType = 2,
                                blindBoxName = gift?.giftName ?: "",
                                type = 1
                            )
                        )
                    )
                    // Broadcast happens only after the request returns, so a failed open sends no
                    // room message.
                    VoiceRoomManager.sendRoomMessage(s)
                }
            } else {
                request(showLoading = false) {
                    // Bag gifts are posted with NegativeOperate and every other tab with
                    // PositiveOperate as operateType.
                    val model = Post<SendGiftModel>("api/v2/gift/sendGift") {
                        json(
                            "roomId" to VoiceViewManager.roomId,
                            "giftId" to gift?.giftId,
                            "num" to giftNum.toInt(),
                            "userIds" to users,
                            "operateType" to if (selectedType is BagKind.Bag) OperateStatus.NegativeOperate.type
                            else OperateStatus.PositiveOperate.type
                        )
                    }.await()
                    if (selectedType is BagKind.Bag) {
                        // 赠送的背包礼物，更新一下背包
                        pagerAdapter?.notifyItemChanged(lastPageIndex)
                    }
                    // The balance label takes diamondAmount from the send response, while
                    // refreshBalance fills it from diamondCost.
                    mBind.tvSendGiftZuangshi.text = model.diamondAmount.toString()

                    val s = SendGiftEventMsg.fromModel(
                        GiftMessageModel(
                            gift!!.giftImgUrl,
                            gift!!.mobileEffectUrl,
                            gift!!.pcEffectUrl,
                            gift!!.giftName,
                            model.isFullScreen,
                            checkedUsers,
                            giftNum.toIntOrNull() ?: 0,
                            VoiceViewManager.userInfo,
                            gift!!.effectConfig
                        )
                    )
                    VoiceRoomManager.sendRoomMessage(s)
                }
            }
        }
    }

    /**
     * Styles the select-all control as active only when every seat is checked; with an empty list
     * 0 equals 0, so it also shows the selected style.
     */
    private fun updateSelectAllState() {
        val selectedCount = mBind.rvSelectSeat.bindingAdapter.checkedCount
        val itemCount = mBind.rvSelectSeat.bindingAdapter.itemCount
        if (selectedCount == itemCount) {
            mBind.ivAllSeat.setImageResource(R.mipmap.img_room_dialog_all_seat_selected)
            mBind.tvAllSeatName.setBackgroundColor(context.getCompatColor(R.color.color_FF2DF1FF))
            mBind.tvAllSeatName.setTextColor(Color.parseColor("#083B55"))
        } else {
            mBind.ivAllSeat.setImageResource(R.mipmap.img_room_dialog_all_seat_select)
            mBind.tvAllSeatName.setBackgroundColor(Color.parseColor("#B3130C1C"))
            mBind.tvAllSeatName.setTextColor(Color.WHITE)
        }
    }

    /**
     * Fetches the diamond balance once on open; sending a gift updates the same label from the
     * send response instead.
     */
    private fun refreshBalance() {
        lifecycleScope.launchRequest {
            val balance = Post<WalletDiamond>("api/v2/wallet/queryByMyDiamond").await()
            mBind.tvSendGiftZuangshi.text = balance.diamondCost.toString()
        }
    }

    private fun configDivider(divider: DefaultDecoration) {
        // 12 dp spacing between the horizontally laid-out seat avatars.
        divider.setDivider(12, true)
        divider.orientation = DividerOrientation.HORIZONTAL
    }


    private fun setupSeatList(adapter: BindingAdapter, it: RecyclerView) {
        adapter.addType<SeatInfo>(R.layout.item_gift_seat_choose)
        with(adapter) {
            // Tapping a seat flips its checked state through setChecked, which fires the onChecked
            // listener below rather than changing the model directly.
            R.id.itemRoot.onClick {
                val item = getModel<SeatInfo>()
                adapter.setChecked(bindingAdapterPosition, !item.checked)
            }
        }
        // Mirrors the adapter's checked state into the model's checked field and refreshes its
        // binding, then re-evaluates the send buttons and the select-all style.
        adapter.onChecked { positions, isChecked, isAll ->
            val m = adapter.getModel<SeatInfo>(positions)
            m.checked = isChecked
            m.notifyChange()

            // 刷新按钮
            updateSendButtons()
            updateSelectAllState()
        }
    }

    private fun onSelectAllClick(it: View) {
        // Toggles selection: with 2 of 3 seats checked it checks all, and with 3 of 3 it clears
        // all.
        mBind.rvSelectSeat.bindingAdapter.checkedAll(
            mBind.rvSelectSeat.bindingAdapter.checkedCount
                    != mBind.rvSelectSeat.bindingAdapter.itemCount
        )
    }

    private fun onSendNumberClick(it: View) {
        // Set before each show so the shared number dialog knows whether the current tab is Box.
        selectNumDialog.blindBox = selectedType is BagKind.Box
        PopupBuilder.Builder(context)
            .hasShadowBg(false)
            .isCenterHorizontal(true)
            .atView(mBind.linSendNumber)
            .asCustom(selectNumDialog)
            .show()
    }
}
