/*
 * Reacts to each seat state by updating the bottom bar and adding or removing the 排麦 tab in the
 * page adapter. The lifecycle's roomLoaded flag tracks whether this collector added the tab, so
 * repeated states of the same kind change nothing.
 */
package com.lanvetor.live.ui.room.lifecycle

import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.ui.room.msg.RequestSeatListFragment
import kotlinx.coroutines.flow.FlowCollector
import seat.SeatState

/**
 * 排麦
 */
class RoomSeatStateCollector(
    private val lifecycle: RoomInfoLifecycle
) : FlowCollector<SeatState> {

    override suspend fun emit(value: SeatState) {
        handleRoomSeatState(value)
    }

    private fun handleRoomSeatState(state: SeatState) {
        // The bottom bar's mic, mute and magic emoji buttons follow the seat state.
        lifecycle.mBind.bottomView.updateMicState(VoiceViewManager.roomInfo, state)
        // The seat grid (MicLifecycle's compose content) follows the seat state itself.
        when (state) {
            is SeatState.NoSeat -> {
                // Leaving a seat and applying for one both remove the tab. The flag is cleared
                // even if removeFragment finds nothing, and tabs are refreshed only when it
                // removes one.
                if (lifecycle.roomLoaded) {
                    lifecycle.roomLoaded = false
                    if (lifecycle.pageAdapter.removeFragment("排麦")) {
                        lifecycle.refreshTabViews()
                    }
                }
            }

            is SeatState.SeatApplying -> {
                if (lifecycle.roomLoaded) {
                    lifecycle.roomLoaded = false
                    if (lifecycle.pageAdapter.removeFragment("排麦")) {
                        lifecycle.refreshTabViews()
                    }
                }
            }

            is SeatState.SeatOccupied -> {
                // The tab is added only when isManager is true and it is not already added,
                // followed by a tab refresh.
                if (VoiceViewManager.isManager && !lifecycle.roomLoaded) {
                    lifecycle.roomLoaded = true
                    lifecycle.pageAdapter.addFragment("排麦" to RequestSeatListFragment())
                    lifecycle.refreshTabViews()
                }
            }
        }
    }
}
