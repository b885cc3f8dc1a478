/*
 * Constraint block for a ConstraintLayout child that links its top to ref's bottom with a -45dp
 * margin and its end to ref's start, 25dp away.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowLeftOfRef(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = (-45).dp)
        scope.end.linkTo(ref.start, margin = 25.dp)
    }
}
