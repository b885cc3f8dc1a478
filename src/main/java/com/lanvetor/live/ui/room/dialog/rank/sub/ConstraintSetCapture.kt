package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    /**
     * Captures the container's current constraints and either seeds the start and end states or
     * queues the capture as a new target.
     */
    override fun invoke() {
        // Clone, so later changes to the live container do not alter the captured set.
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        val rawStart = start.value
        val rawEnd = end.value
        if (rawStart != null && rawEnd != null) {
            // Both start and end are already set: emit the newly captured constraint set
            // so that a new animation can be triggered
            channel.trySend(rawConstraintSet)
        } else {
            // If either start or end is null, set both to the newly captured value
            start.value = rawConstraintSet
            // Start and end hold the same instance until a later capture is sent.
            end.value = start.value
        }
    }
}
