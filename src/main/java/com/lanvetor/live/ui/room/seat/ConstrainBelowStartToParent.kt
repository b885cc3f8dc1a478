/*
 * Constraint block that places a child 18dp below ref's bottom and links its start edge to the
 * parent's start with no margin.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowStartToParent(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = 18.dp)
        scope.start.linkTo(scope.parent.start)
    }
}
