/*
 * Shows a centered menu of actions on one SeatInfo: toggling its mic, removing its occupant,
 * opening a profile popup and, for another user's seat, a host-management popup. isSelf decides
 * whether the seat is the viewer's own, which switches between leaving and kicking and hides the
 * manager entry. Each action calls VoiceViewManager or opens a new popup on the activity, then
 * dismisses this dialog.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogMySeatOperationBinding
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.dialog.room.RoomMoreHostDialog
import popup.PopupBuilder
import app.util2.setDebouncedClickListener

/**
 * 操作主持人自己麦位
 */
class MySeatOperateDialog(context: Context,private val seatInfo: SeatInfo, private val isSelf: Boolean = true) :
    CenterPopupView(context) {

    private var binding: DialogMySeatOperationBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_seat_operation
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogMySeatOperationBinding.bind(popupImplView)
        binding?.apply {
            // The manager entry is only offered when the seat belongs to someone else.
            llManager.visibility = if (!isSelf) View.VISIBLE else View.GONE
            // Any status other than CLOSE counts as open. The label and icon show the action a tap
            // will take, so an open mic shows "闭麦" with the closed-mic icon.
            val isMicOpen = seatInfo.status != MicSeatState.CLOSE
            tvSwitchMic.text = if (isMicOpen) "闭麦" else "开麦"
            ivMicState.setImageResource(if (isMicOpen) R.drawable.svg_icon_mic_closed else R.drawable.svg_icon_mic_opened)
            llCloseMic.setDebouncedClickListener {
                // The status is read again when tapped rather than reusing isMicOpen. It is then
                // inverted, so an open mic asks VoiceViewManager to switch with false.
                val micOpen = seatInfo.status != MicSeatState.CLOSE
                VoiceViewManager.switchSeatMicState(!micOpen, seatInfo.order)
                dismiss()
            }
            llQuiteSeat.setDebouncedClickListener {
                // Your own seat is left directly, while another user's seat is cleared by its
                // order.
                if (isSelf) {
                    VoiceViewManager.leaveSeat()
                } else {
                    VoiceViewManager.kickOutSeat(seatInfo.order)
                }
                dismiss()
            }
            llScanProfile.setDebouncedClickListener {
                // The profile popup is built on the activity, not this dialog, so it stays open
                // after this dialog dismisses.
                PopupBuilder.Builder(activity).hasShadowBg(true)
                    .asCustom(RoomUserDataDialog(activity, seatInfo.userInfo)).show()
                dismiss()
            }
            llManager.setDebouncedClickListener {
                PopupBuilder.Builder(activity).hasShadowBg(true)
                    .asCustom(RoomMoreHostDialog(activity, seatInfo.userInfo)).show()
                dismiss()
            }
        }
    }
}
