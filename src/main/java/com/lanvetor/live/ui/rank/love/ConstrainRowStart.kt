/*
 * Constraint block with the same links as ConstrainRowAfterRef: the item starts 3 dp after the
 * anchor's end and is vertically centred on the anchor.
 */
package com.lanvetor.live.ui.rank.love

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRowStart(private val anchor: ConstrainedLayoutReference) :
    ((ConstrainScope) -> Unit) {
    override operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor.top)
            start.linkTo(anchor.end, margin = 3.dp)
            bottom.linkTo(anchor.bottom)
        }
    }
}
