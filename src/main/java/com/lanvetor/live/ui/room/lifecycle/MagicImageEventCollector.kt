/*
 * Shows a magic emoji on a mic seat for 2000 ms by setting that seat's flow to a visible
 * SeatImageTaskData, waiting, then setting it hidden; jobs are kept per seat index in the seat
 * sync timer.
 */
package com.lanvetor.live.ui.room.lifecycle

import com.lanvetor.live.app.utils.room.task.SeatImageTaskData
import com.lanvetor.live.app.utils.room.event.MagicImageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 魔法表情事件
 */
class MagicImageEventCollector(
    private val lifecycle: RoomInfoLifecycle,
    private val scope: CoroutineScope
) : FlowCollector<MagicImageEvent> {

    override suspend fun emit(value: MagicImageEvent) {
        handleMagicImage(value)
    }

    private fun handleMagicImage(event: MagicImageEvent) {
        if (event.micOrder >= 0) {
            lifecycle.vm.seatSyncTimer.run {
                // Cancelling the earlier job first keeps its pending hide step from clearing the
                // new image early.
                seatImageJobs?.get(event.micOrder)?.cancel()
                seatImageJobs?.put(event.micOrder, scope.launch {
                    seatImageFlows[event.micOrder]?.value = SeatImageTaskData(0, event.image ?: "", event.micOrder, true)
                    delay(2000L)
                    seatImageFlows[event.micOrder]?.value = SeatImageTaskData(0, event.image ?: "", event.micOrder, false)
                })
            }
        }
    }
}
