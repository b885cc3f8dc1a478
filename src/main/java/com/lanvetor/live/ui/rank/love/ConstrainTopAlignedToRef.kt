/*
 * Places a Compose ConstraintLayout child after a reference's end, vertically centered on it by
 * linking top and bottom to the reference's top and bottom.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopAlignedToRef(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(reference.top)
        constrainScope.start.linkTo(reference.end)
        constrainScope.bottom.linkTo(reference.bottom)
    }

}
