/*
 * Lifecycle observer that, on creation, fills the room's seat view with a Compose seat layout
 * chosen by the current room mode and sends seat taps to a SeatClickListener. The composable reads
 * vm.roomModel as state, so a new room model recomposes the view and can switch to another layout.
 * Every layout reports a tap as a SeatInfo plus an index. Each handler maps index 0 to
 * clickFirstSeat, 1 to clickGodSeat and 2 to clickNormalSeat. The seat content is set only in
 * onCreate, so the seat view stays empty until the observer receives that event.
 */
package com.lanvetor.live.ui.room.lifecycle

import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanvetor.live.databinding.ActivityVoiceRoomBinding
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomActivity
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.seat.VoiceGameSeatRow
import com.lanvetor.live.ui.room.seat.VoiceSeatHeartModeScreen
import com.lanvetor.live.ui.room.seat.VoiceSeatHeartPartyScreen
import com.lanvetor.live.ui.room.seat.VoiceSeatPkScreen
import com.lanvetor.live.ui.room.seat.VoiceSeatScreen
import seat.click.SeatClickListener

class MicLifecycle constructor(
    val activity: VoiceRoomActivity,
    mBind: ActivityVoiceRoomBinding,
    val vm: VoiceRoomVm,
    val userRoleAction: SeatClickListener
) : DefaultLifecycleObserver
{
    val binding: ActivityVoiceRoomBinding = mBind

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // setContent replaces whatever the compose view held, and the lambda below is recomposed
        // whenever the observed state changes.
        binding.seatView.setContent {

            // observeAsState yields null until the LiveData holds a value, so a missing model,
            // like any unlisted mode, falls through to the else branch.
            val model = vm.roomModel.observeAsState().value
            when (model?.modeType) {
                RoomModeType.GAME_MODE -> {
                    VoiceGameSeatRow(vm) { seatInfo, i ->
                        onMicSeatAction(seatInfo, i)
                    }
                }
                RoomModeType.LOVER_MATCH -> {
                    VoiceSeatHeartModeScreen(vm) { seatInfo, i ->
                        onHeartModeSeatAction(seatInfo, i)
                    }
                }
                // Both PK mode types share one screen and one handler.
                RoomModeType.ROOM_PK, RoomModeType.CROSS_ROOM_PK -> {
                    VoiceSeatPkScreen(vm) { seatInfo, i ->
                        onPkSeatAction(seatInfo, i)
                    }
                }
                else -> {
                    // For every other mode, vm.isDatingRoom picks between the heart-party layout
                    // and the plain seat grid.
                    if (vm.isDatingRoom) {
                        VoiceSeatHeartPartyScreen(vm) { seatInfo, i ->
                            onHeartPartySeatAction(seatInfo, i)
                        }
                    } else {
                        VoiceSeatScreen(vm) { seatInfo, i ->
                            onSeatScreenAction(seatInfo, i)
                        }
                    }
                }
            }
        }
    }

    // Index 0 is the first seat and 1 the god seat; for both, seatInfo is ignored. Index 2 is an
    // ordinary seat and passes the tapped seatInfo on. Any other index matches no branch and does
    // nothing.
    private fun onHeartModeSeatAction(seatInfo: SeatInfo, i: Int) {
        when (i) {
            0 -> {
                userRoleAction.clickFirstSeat()
            }
            1 -> {
                userRoleAction.clickGodSeat()
            }
            2 -> {
                userRoleAction.clickNormalSeat(seatInfo)
            }
        }
    }

    // Same index mapping as onHeartModeSeatAction, called from the game-mode seat row.
    private fun onMicSeatAction(seatInfo: SeatInfo, i: Int) {
        when (i) {
            0 -> {
                userRoleAction.clickFirstSeat()
            }
            1 -> {
                userRoleAction.clickGodSeat()
            }
            2 -> {
                userRoleAction.clickNormalSeat(seatInfo)
            }
        }
    }

    // Same index mapping as onHeartModeSeatAction, called from the PK seat screen.
    private fun onPkSeatAction(seatInfo: SeatInfo, i: Int) {
        when (i) {
            0 -> {
                userRoleAction.clickFirstSeat()
            }
            1 -> {
                userRoleAction.clickGodSeat()
            }
            2 -> {
                userRoleAction.clickNormalSeat(seatInfo)
            }
        }
    }

    // Same index mapping as onHeartModeSeatAction, called from the heart-party screen.
    private fun onHeartPartySeatAction(seatInfo: SeatInfo, i: Int) {
        when (i) {
            0 -> {
                userRoleAction.clickFirstSeat()
            }
            1 -> {
                userRoleAction.clickGodSeat()
            }
            2 -> {
                userRoleAction.clickNormalSeat(seatInfo)
            }
        }
    }

    // Same index mapping as onHeartModeSeatAction, called from the plain seat screen.
    private fun onSeatScreenAction(seatInfo: SeatInfo, i: Int) {
        when (i) {
            0 -> {
                userRoleAction.clickFirstSeat()
            }
            1 -> {
                userRoleAction.clickGodSeat()
            }
            2 -> {
                userRoleAction.clickNormalSeat(seatInfo)
            }
        }
    }

}
