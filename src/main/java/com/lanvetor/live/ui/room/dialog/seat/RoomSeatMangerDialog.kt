/*
 * Shows a bottom sheet for the host to lock or unlock one seat, with a cancel button. The button
 * label and the action both depend only on whether clickSeatInfo.status is LOCK. The action is
 * sent through VoiceViewManager.lockSeat with the seat's order, and the sheet then dismisses.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomSeatMangerBinding
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import app.util2.setupBlur
import app.util2.setDebouncedClickListener

/**
 * 主持人 管理麦位
 */
class RoomSeatMangerDialog(context: Context, private val clickSeatInfo: SeatInfo) :
    BottomPopupView(context) {

    private var binding: DialogRoomSeatMangerBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_seat_manger
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogRoomSeatMangerBinding.bind(popupImplView)
        binding?.apply {
            rootLayout.setupBlur()
            btnLock.setDebouncedClickListener {
                // A LOCK status asks for an unlock (false), and any other status, including an
                // occupied or mic-closed seat, asks for a lock (true).
                when (clickSeatInfo.status) {
                    MicSeatState.LOCK -> VoiceViewManager.lockSeat(false, clickSeatInfo.order)
                    else -> VoiceViewManager.lockSeat(true, clickSeatInfo.order)
                }
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            // Uses the same LOCK test as the click handler, so the label always names the action a
            // tap will perform.
            when (clickSeatInfo.status) {
                MicSeatState.LOCK -> btnLock.text = "解锁"
                else -> btnLock.text = "锁麦"
            }
        }
    }
}
