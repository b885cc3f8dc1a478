/*
 * Constraint block with the same links as ConstrainBelowRefEndToParent: the top sits 18dp below
 * ref's bottom, and the end is flush with the parent's end.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowRefEndToParentAlt(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = 18.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
