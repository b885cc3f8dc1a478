/*
 * Click callback that opens the heart party confirmation popup only while seatStatusState holds
 * SeatOccupied at seat index 0. invoke delegates to onClick, so the object works as a plain () ->
 * Unit.
 */
package com.lanvetor.live.ui.room.seat

import android.content.Context
import androidx.compose.runtime.State
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.dialog.heart.RoomHeartPartySurePop
import popup.PopupBuilder
import seat.SeatState

class ShowHeartPartyConfirmAction(
    private val context: Context,
    private val vm: VoiceRoomVm,
    private val seatStatusState: State<SeatState>,
    private val roomInfoState: State<RoomGetModel>
) :
    () -> Unit {
    override fun invoke() {
        onClick()
    }

    fun onClick() {
        if (seatStatusState.value is SeatState.SeatOccupied) {
            // Only opens when the current user sits on seat 0
            if ((seatStatusState.value as SeatState.SeatOccupied).seatIndex == 0) {
                // heartStatus is read from roomInfoState when the click happens, so the
                // dark-themed popup receives the room's current value together with the view
                // model.
                PopupBuilder.Builder(context)
                    .isDarkTheme(true)
                    .asCustom(
                        RoomHeartPartySurePop(
                            context,
                            roomInfoState.value.heartStatus,
                            vm
                        )
                    )
                    .show()
            }
        }
    }
}
