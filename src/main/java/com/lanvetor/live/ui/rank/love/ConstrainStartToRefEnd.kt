/*
 * Places a Compose ConstraintLayout child just after a reference's end, vertically centered on it
 * because its top and bottom link to the reference's matching edges.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartToRefEnd(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(reference.end)
        constrainScope.top.linkTo(reference.top)
        constrainScope.bottom.linkTo(reference.bottom)
    }

}
