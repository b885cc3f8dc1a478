package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the scope's constraints: the first snapshot fills both start and end,
 * later ones are sent through the channel.
 */
class TabDayTopConstraintRefresh(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Cloned so later edits to containerObject cannot alter stored snapshots.
        val raw = RawConstraintSet(scope.containerObject.clone())
        // First snapshot sets start and end to the same set. trySend never suspends and its result
        // is ignored.
        if (start.value == null || end.value == null) {
            start.value = raw
            end.value = start.value
        } else channel.trySend(raw)
    }
}
