/*
 * Places a Compose ConstraintLayout child at the parent's start, vertically between two
 * references.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBetweenTwoRefs(private val first: ConstrainedLayoutReference, private val second: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(first.bottom)
        // Linking the first's bottom and the second's top centers the child in the gap between
        // them.
        constrainScope.bottom.linkTo(second.top)
    }

}
