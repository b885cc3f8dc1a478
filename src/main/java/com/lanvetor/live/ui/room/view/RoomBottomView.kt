/*
 * Bottom toolbar of a voice room that shows buttons by room type and room mode, and swaps the mic
 * and mute icons by the user's seat state. setupButtons should run first to set the initial
 * visibility and wire the debounced click handlers. updateButtonsForMode stores the mode that
 * updateMicState later reads, so PK and lover match modes keep the order button hidden. Seat
 * clicks read VoiceViewManager's current seat state to choose between leaving, cancelling or
 * applying, while the other buttons open popups or a dialog fragment. The message popup reports
 * back through RoomBottomViewPopupListener to refresh the unread dot.
 */
package com.lanvetor.live.ui.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.drake.net.utils.ScopeKt
import com.lanvetor.live.R
import com.lanvetor.live.app.third.rongcloud.IMManager
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.ViewRoomBottomBinding
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.RoomType
import com.lanvetor.live.ui.room.dialog.room.OrderPlayerDialog
import com.lanvetor.live.ui.room.dialog.room.RoomGiftDialog
import com.lanvetor.live.ui.room.dialog.room.RoomInputDialogFragment
import com.lanvetor.live.ui.room.dialog.room.RoomMagicDialog
import com.lanvetor.live.ui.room.dialog.room.RoomMoreDialog
import com.lanvetor.live.ui.room.dialog.room.RoomMsgDialog
import com.lanvetor.live.ui.room.dialog.sing.RoomSendPartyDialog
import com.lanvetor.live.ui.room.dialog.sing.RoomSendSingDialog
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener
import popup.PopupBuilder
import seat.SeatState
import seat.click.SeatClickListener

class RoomBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so the child buttons exist before any
     * setup call.
     */
    private var binding: ViewRoomBottomBinding? =
        ViewRoomBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last mode given to updateButtonsForMode; it stays null until then, and updateMicState treats
     * null as not a PK-style mode.
     */
    private var currentModeType: RoomModeType? = null

    fun setupButtons(
        roomInfo: RoomGetModel,
        userRoleAction: SeatClickListener,
    ) {
        binding?.apply {
            // Only sing-on-demand rooms show the sing button, only expand-dating rooms the party
            // sing button, and only game or voice-actor order rooms the order button.
            btnSing.isVisible = (roomInfo.roomType == RoomType.SING_ON_DEMAND)
            btnPartySing.isVisible = (roomInfo.roomType == RoomType.EXPAND_DATING)
            btnOrder.isVisible =
                (roomInfo.roomType == RoomType.GAME_ORDERS || roomInfo.roomType == RoomType.VOICE_ACTOR_ORDERS)
            // userRoleAction is captured here so that a later mic click can apply for a seat.
            btnUpDownMic.setDebouncedClickListener { onUpDownMicClick(userRoleAction, it) }
            btnMute.setDebouncedClickListener { onMuteClick(it) }
            btnInput.setDebouncedClickListener { onInputClick(it) }
            btnGift.setDebouncedClickListener { onGiftClick(it) }
            btnMsg.setDebouncedClickListener { onMsgClick(it) }
            btnSing.setDebouncedClickListener { onSingClick(it) }
            btnPartySing.setDebouncedClickListener { onPartySingClick(it) }
            btnOrder.setDebouncedClickListener { onOrderClick(it) }
            btnMore.setDebouncedClickListener { onMoreClick(it) }
            btnMagicEmoji.setDebouncedClickListener { onMagicEmojiClick(it) }
        }
    }

    /**
     * 更新未读消息显示状态
     */
    fun updateUnreadVisibility() {
        // The dot is shown only when the unread count is above zero, so a count of 0 hides it and
        // a count of 3 shows it.
        ScopeKt.OooOo00(this) {
            val unreadCount = IMManager.instance.getUnreadCount2()
            binding?.msgDot?.isVisible = unreadCount > 0
        }
    }

    /**
     * 根据房间模式更新按钮显示
     */
    fun updateButtonsForMode(modeType: RoomModeType, roomType: RoomType) {
        currentModeType = modeType
        // PK and lover match modes hide the sing, party sing and order buttons whatever the room
        // type; any other mode restores the room-type rules used in setupButtons.
        when (modeType) {
            RoomModeType.CROSS_ROOM_PK, RoomModeType.ROOM_PK, RoomModeType.LOVER_MATCH -> {
                binding?.apply {
                    btnSing.isGone = true
                    btnPartySing.isGone = true
                    btnOrder.isGone = true
                }
            }

            else -> {
                binding?.apply {
                    btnSing.isVisible = (roomType == RoomType.SING_ON_DEMAND)
                    btnPartySing.isVisible = (roomType == RoomType.EXPAND_DATING)
                    btnOrder.isVisible =
                        (roomType == RoomType.GAME_ORDERS || roomType == RoomType.VOICE_ACTOR_ORDERS)
                }
            }
        }
    }

    /**
     * 更新麦位状态
     */
    fun updateMicState(roomInfo: RoomGetModel, seatStatus: SeatState) {
        binding?.apply {
            val isOrder = roomInfo.roomType == RoomType.GAME_ORDERS || roomInfo.roomType == RoomType.VOICE_ACTOR_ORDERS
            // 如果是订单房，且我未上麦，显示订单按钮
            val isPkMode = currentModeType == RoomModeType.CROSS_ROOM_PK ||
                currentModeType == RoomModeType.ROOM_PK || currentModeType == RoomModeType.LOVER_MATCH
            // All three conditions must hold for the order button to show; for example, a game
            // order room in ROOM_PK mode with NoSeat still hides it.
            btnOrder.isVisible = isOrder && !isPkMode && seatStatus is SeatState.NoSeat
            // The mute and magic emoji buttons are visible only while seated, and the up/down icon
            // changes for each seat state.
            when (seatStatus) {
                is SeatState.NoSeat -> {
                    btnUpDownMic.setImageResource(R.mipmap.img_room_bottom_up_mic_btn)
                    btnMute.isGone = true
                    btnMagicEmoji.isGone = true
                }

                is SeatState.SeatApplying -> {
                    btnUpDownMic.setImageResource(R.mipmap.img_room_bottom_mic_wait_btn)
                    btnMute.isGone = true
                    btnMagicEmoji.isGone = true
                }
                is SeatState.SeatOccupied -> {
                    btnUpDownMic.setImageResource(R.mipmap.img_room_bottom_down_mic_btn)
                    btnMute.isVisible = true
                    btnMagicEmoji.isVisible = true
                    if (seatStatus.seatMicMute) {
                        btnMute.setImageResource(R.mipmap.img_room_bottom_mic_mute_open_btn)
                    } else {
                        btnMute.setImageResource(R.mipmap.img_room_bottom_mic_mute_btn)
                    }
                }
            }
        }
    }

    /**
     * 按钮点击：上下麦
     */
    private fun onUpDownMicClick(userRoleAction: SeatClickListener, view: View) {
        val voiceViewManager = VoiceViewManager
        // Uses the live seat state at click time rather than the state last passed to
        // updateMicState.
        when (val seatStatus = voiceViewManager.seatState.value) {
            // 当前用户已经在麦，点击让其下麦
            is SeatState.SeatOccupied -> voiceViewManager.leaveSeat()
            // 当前用户处于申请中状态，点击取消申请
            is SeatState.SeatApplying -> voiceViewManager.cancelRequest()
            // 当前用户未上麦，申请上麦
            else -> {
                // Seat application is skipped when LoginGuard.ensureLoggedIn returns false.
                if (LoginGuard.ensureLoggedIn()) {
                    userRoleAction.seatActions.applyForSeat()
                }
            }
        }
    }

    /**
     * 按钮点击：静音
     */
    private fun onMuteClick(view: View) {
        val voiceViewManager = VoiceViewManager
        when (val seatStatus = voiceViewManager.seatState.value) {
            is SeatState.SeatOccupied -> {
                // Passes the current mute flag and seat index; a mute click while not seated does
                // nothing.
                voiceViewManager.switchSeatMicState(seatStatus.seatMicMute,seatStatus.seatIndex)
            }
            else -> {}
        }
    }

    /**
     * 按钮点击：魔法表情
     */
    private fun onMagicEmojiClick(view: View) {
        // The magic emoji, gift, sing, order, party sing and more buttons share this setup: a new
        // dialog on each click, dismissed by an outside touch.
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(true)
            .asCustom(RoomMagicDialog(context))
            .show()
    }

    /**
     * 按钮点击：输入
     */
    private fun onInputClick(view: View) {
        // No input dialog is shown when ActivityStack.asFragmentActivity gives null for this
        // context.
        ActivityStack.asFragmentActivity(context)?.supportFragmentManager?.let {
            RoomInputDialogFragment().show(it, "RoomInputDialogFragment")
        }
    }

    /**
     * 按钮点击：消息
     */
    private fun onMsgClick(view: View) {
        // Unlike the other popups, this one has a shadow background and is kept on dismiss, and
        // its listener refreshes the unread dot each time it is shown.
        PopupBuilder.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .setPopupListener(RoomBottomViewPopupListener(this))
            .asCustom(RoomMsgDialog(context))
            .show()
    }

    /**
     * 按钮点击：礼物
     */
    private fun onGiftClick(view: View) {
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(true)
            .asCustom(RoomGiftDialog(context))
            .show()
    }

    /**
     * 按钮点击：点歌
     */
    private fun onSingClick(view: View) {
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(true)
            .asCustom(RoomSendSingDialog(context))
            .show()
    }

    /**
     * 按钮点击：订单
     */
    private fun onOrderClick(view: View) {
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(true)
            .asCustom(OrderPlayerDialog(context))
            .show()
    }

    /**
     * 按钮点击：派对点唱
     */
    private fun onPartySingClick(view: View) {
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(true)
            .asCustom(RoomSendPartyDialog(context))
            .show()
    }

    /**
     * 按钮点击：更多
     */
    private fun onMoreClick(view: View) {
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(true)
            .asCustom(RoomMoreDialog(context))
            .show()
    }
}
