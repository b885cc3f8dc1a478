package com.lanvetor.live.ui.room.seat

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the top-start corner to the parent with no margins.
 */
object ConstrainTopStartToParent :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
