package com.lanvetor.live.ui.room.seat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopEndInsetToParent :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // Top is flush with the parent, with a 70dp gap from its end edge.
        scope.end.linkTo(scope.parent.end, margin = 70.dp)
    }
}
