/*
 * Constraint block that links top to the parent's top and start and end to the parent's edges, so
 * a wrap-content item sits centered at the top; invoke forwards to applyConstraints.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopConstraint : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
