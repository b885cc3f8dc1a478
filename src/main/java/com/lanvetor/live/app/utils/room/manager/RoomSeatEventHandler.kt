/*
 * Takes room events one at a time as a FlowCollector and sends each event type to a small handler.
 * Most handlers update VoiceViewManager state: seat and request lists, roomInfoFlow fields, the
 * current user's seat state or seat countdowns. Events about a specific user act only when they
 * target the logged-in user from UserConfig. A seat acceptance for that user opens a full-screen
 * dialog that cannot be cancelled, and its answer goes back to VoiceViewManager. Event types
 * without a branch are ignored.
 */
package com.lanvetor.live.app.utils.room.manager

import app.room.action.RoomEventAction
import app.util2.ActivityStack
import app.util2.logDebug
import com.drake.channel.sendEvent
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.event.ClearScreenModel
import com.lanvetor.live.app.utils.room.event.InviteEnterSeatModel
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.dialog.seat.AcceptRequestSeatDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import seat.SeatState
import popup.PopupBuilder

object RoomSeatEventHandler :FlowCollector<RoomEventAction> {
    /**
     * Runs inside the collector's collect call, so the next event is not handled until this one
     * returns.
     */
    override suspend fun emit(value: RoomEventAction) {
       handleRoomEvent(value)
    }
    /**
     * 处理 Room 事件
     */
     private suspend  fun handleRoomEvent(event: RoomEventAction) {
        "collectRoomSeatEvent: $event".logDebug("roomEventFlow")
        // Event types not matched below fall to the empty else branch and are dropped.
        when (event) {
            is RoomEventAction.UpdateSeatInfo -> {
                refreshSeatInfo(event.seatInfo)
            }

            is RoomEventAction.CancelRequestSeat -> {
                resetSeatState()
            }

            is RoomEventAction.RequestSeat -> {
                handleRequestSeat()
            }

            is RoomEventAction.AcceptRequestSeat -> {
                handleAcceptRequestSeat(event.invitationModel)
            }

            is RoomEventAction.UpdateHbPartyStatus -> {
                handleUpdateHbPartyStatus(event.data)
            }

            is RoomEventAction.ChangeBackgroundImg -> {
                handleChangeBackground(event.url)
            }

            is RoomEventAction.ClearMsg -> {
                handleClearMsg(event.model)
            }

            is RoomEventAction.SwitchCharm -> {
                handleSwitchCharm(event.isOpen)
            }

            is RoomEventAction.RejectRequestSeat -> {
                handleRejectRequestSeat(event.targetUserId)
            }

            is RoomEventAction.Gift, is RoomEventAction.SmallGift -> {
                handleRefreshSeatList()
            }

            is RoomEventAction.SetCountDown -> {
                handleSetCountDown(event)
            }

            is RoomEventAction.SetPermission -> {
                handleUpdatePermission()
            }

            is RoomEventAction.RefreshSeatList -> {
                handleRefreshSeatList()
            }

            else -> {

            }
        }
    }

    /**
     * 上麦邀请弹窗的结果回调
     */
    private fun onSeatRequestAnswered(accepted: Boolean) {
        // Passes the dialog's accepted flag to VoiceViewManager, which answers the invitation.
        VoiceViewManager.handleSeatInvitation(accepted)
    }

    /**
     * 处理更新权限逻辑
     */
    private suspend fun handleUpdatePermission() {
        // 重新获取用户数据
        VoiceViewManager.getCurrentUserInfo()
    }

    /**
     * 设置麦位倒计时
     */
    private fun handleSetCountDown(event: RoomEventAction.SetCountDown) {
        // Finds the target user's seat order in the current seat list, or -1 when that user holds
        // no seat.
        val seatOrder =
            VoiceViewManager.seatListState.value.firstOrNull { it.userId == event.targetUserId }?.order ?: -1
        // Only an order above zero starts a countdown. A missing user (-1) and order 0 are
        // skipped, while order 3 starts one for seat 3 with event.time.
        if (seatOrder > 0) {
            VoiceViewManager.countdownManager.startCountdown(seatOrder, event.targetUserId, event.time)
        }
    }

    /**
     * 刷新座位列表逻辑
     */
    private fun handleRefreshSeatList() {
        VoiceViewManager.refreshSeatList()
    }

    /**
     * 处理拒绝上麦逻辑
     */
    private fun handleRejectRequestSeat(targetUserId: String) {
        // Only a rejection aimed at the logged-in user resets that user's seat state to NoSeat;
        // rejections of others change nothing here.
        if (targetUserId == UserConfig.userModel.id) {
            VoiceViewManager.seatStateFlow.value = SeatState.NoSeat
        }

    }

    /**
     * 切换魅力开关
     */
    private fun handleSwitchCharm(open: Boolean) {
        VoiceViewManager.refreshSeatList()
        VoiceViewManager.roomInfoFlow.update {
            // The Boolean is stored as 1 or 0 in isOpenCharm, after the seat list refresh has been
            // started.
            it.copy(isOpenCharm = if (open) 1 else 0)
        }
    }

    /**
     * 处理清除消息逻辑
     */
    private fun handleClearMsg(clearScreenModel: ClearScreenModel) {
        // Rebroadcasts the model on the Channel event bus, so whichever receivers listen for
        // ClearScreenModel do the clearing.
        sendEvent(clearScreenModel)
    }

    /**
     * 处理背景图片切换逻辑
     */
    private fun handleChangeBackground(url: String) {
        VoiceViewManager.roomInfoFlow.update {
            it.copy(mobileBackImg = url)
        }
    }

    /**
     * 更新 Hb 状态
     */
    private fun handleUpdateHbPartyStatus(hbPartyStatusModel: UpdateHbPartyStatusModel) {
        // The status is applied only for the current room and only when it is not -1. For example,
        // status 2 for the same roomId sets heartStatus to 2 and refreshes seats, while -1 is
        // ignored.
        if (hbPartyStatusModel.roomId == VoiceViewManager.roomId && hbPartyStatusModel.status != -1) {
            VoiceViewManager.roomInfoFlow.update { it.copy(heartStatus = hbPartyStatusModel.status) }
            VoiceViewManager.refreshSeatList()
        }
    }

    /**
     * 处理麦位信息更新逻辑
     */
    private fun refreshSeatInfo(seatInfo: SeatInfo) {
        VoiceViewManager.onSeatInfoChanged(seatInfo)
    }

    /**
     * 处理取消上麦逻辑
     */
    private fun resetSeatState() {
        VoiceViewManager.refreshRequestSeatList()
    }

    /**
     * 处理上麦请求逻辑
     */
    private fun handleRequestSeat() {
        // 仅在有待处理的上麦请求时重置
        if (VoiceViewManager.isManager) {
            // Only managers reload the pending request list when someone asks for a seat.
            VoiceViewManager.refreshRequestSeatList()
        }
    }

    /**
     * 处理接受上麦请求逻辑
     */
    private fun handleAcceptRequestSeat(invitationModel: InviteEnterSeatModel) {
        // The dialog is shown only to the invited user, and only while ActivityStack has a top
        // activity to host it.
        if (invitationModel.targetUserId == UserConfig.userModel.id) {
            ActivityStack.topActivity?.let {
                PopupBuilder.Builder(it).apply {
                    // With back press and outside taps disabled, the dialog closes only through
                    // its own callback.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setFullScreen(true)
                }.attach(
                    AcceptRequestSeatDialog(it, ::onSeatRequestAnswered)
                ).show()
            }
        }
    }
}
