/*
 * Constraint block for constrainAs that places the element 18 dp below the above reference and
 * links both horizontal edges to the parent, so it is centered horizontally within the parent.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopRankBg(
    private val above: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(above.bottom, margin = 18.dp)

            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
