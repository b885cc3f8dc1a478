/*
 * Constraint block for constrainAs that pins the element's top 1 dp below the above reference and
 * centers it horizontally on the center reference.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BadgesRowConstraint(
    private val above: ConstrainedLayoutReference,
    private val center: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(above.bottom, margin = 1.dp)

            centerHorizontallyTo(center)
        }
    }
}
