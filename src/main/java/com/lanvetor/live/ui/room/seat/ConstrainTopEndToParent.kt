package com.lanvetor.live.ui.room.seat

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the top-end corner to the parent with no margins.
 */
object ConstrainTopEndToParent :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
