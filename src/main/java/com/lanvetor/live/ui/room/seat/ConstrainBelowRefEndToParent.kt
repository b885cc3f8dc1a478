/*
 * Constraint block that places a child 18dp below ref's bottom and links its end edge to the
 * parent's end with no margin.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowRefEndToParent(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = 18.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
