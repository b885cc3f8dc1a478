/*
 * Constraint block that centers a child horizontally, because both start and end are linked to the
 * parent, and places it 10dp below the parent's top.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import seat.SeatState

class ConstrainHeartPartyVisibility(private val seatStatusState: State<SeatState>) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 10.dp)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        // Visibility is read from seatStatusState on every invocation and is Visible only for
        // SeatOccupied at index 0. Invisible, unlike Gone, keeps the child's layout space.
        scope.visibility = if (seatStatusState.value is SeatState.SeatOccupied) {
            if ((seatStatusState.value as SeatState.SeatOccupied).seatIndex == 0)
                Visibility.Visible else Visibility.Invisible
        } else {
            Visibility.Invisible
        }
    }
}
