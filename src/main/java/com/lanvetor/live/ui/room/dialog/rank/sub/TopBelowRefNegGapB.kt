/*
 * Same constraints as TopBelowRefNegGap: the top is asked to sit 4dp above the anchor's bottom,
 * for example 96dp for 100dp, with start and end linked to the parent.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBelowRefNegGapB(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, margin = (-4).dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
