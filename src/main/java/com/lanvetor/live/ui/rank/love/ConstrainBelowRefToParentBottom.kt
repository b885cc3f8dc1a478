/*
 * Places a Compose ConstraintLayout child in the space below a reference, horizontally centered
 * between the reference's start and end.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowRefToParentBottom(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(reference.bottom)
        constrainScope.start.linkTo(reference.start)
        constrainScope.end.linkTo(reference.end)
        // Since both top and bottom are linked, the child is centered in the gap down to the
        // parent's bottom, unless its height fills it.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

}
