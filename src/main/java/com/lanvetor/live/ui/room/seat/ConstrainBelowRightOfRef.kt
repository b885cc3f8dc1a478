/*
 * Constraint block that links a child's top to ref's bottom with a -65dp margin and its start to
 * ref's end, with a 25dp margin.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowRightOfRef(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = (-65).dp)
        scope.start.linkTo(ref.end, margin = 25.dp)
    }
}
