/*
 * Same constraints as TopBelowRefGap1: the top sits 1dp under the anchor's bottom, for example
 * 100dp to 101dp, with start and end linked to the parent.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBelowRefGap1B(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, margin = 1.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
