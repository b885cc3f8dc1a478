/*
 * Serves as a constraint block for a ConstraintLayout child: it links the child's top to ref's
 * bottom with a -65dp margin and its end to ref1's start, 25dp away.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowLeftOfBetweenRefs(
    private val ref: ConstrainedLayoutReference,
    private val ref1: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = (-65).dp)
        scope.end.linkTo(ref1.start, margin = 25.dp)
    }
}
