/*
 * Constraint block matching ConstrainBelowRightOfRef except for a -45dp top margin: the top links
 * to ref's bottom, and the start sits 25dp past ref's end.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowRightOfRefNear(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = (-45).dp)
        scope.start.linkTo(ref.end, margin = 25.dp)
    }
}
