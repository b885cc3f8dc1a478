/*
 * Constraint block that puts an item in the same row as the anchor, starting 3 dp after the
 * anchor's end.
 */
package com.lanvetor.live.ui.rank.love

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRowAfterRef(private val anchor: ConstrainedLayoutReference) :
    ((ConstrainScope) -> Unit) {
    override operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Linking top and bottom to the anchor's edges centres the item on the anchor's
            // height.
            top.linkTo(anchor.top)
            start.linkTo(anchor.end, margin = 3.dp)
            bottom.linkTo(anchor.bottom)
        }
    }
}
