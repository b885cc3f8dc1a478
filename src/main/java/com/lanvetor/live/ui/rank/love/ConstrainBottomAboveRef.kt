/*
 * Places a Compose ConstraintLayout child directly above a reference, centered across the
 * reference's width because its start and end link to the reference's edges.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomAboveRef(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(reference.top)
        constrainScope.start.linkTo(reference.start)
        constrainScope.end.linkTo(reference.end)
    }

}
