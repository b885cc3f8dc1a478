/*
 * Constraint block that places an item below the anchor and centres it on the anchor's width.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowAnchor(private val anchor: ConstrainedLayoutReference) :
    ((ConstrainScope) -> Unit) {
     override operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor.bottom)
            start.linkTo(anchor.start)
            end.linkTo(anchor.end)
            // Linking both top and bottom centres the item in the gap between the anchor and the
            // parent's bottom.
            bottom.linkTo(parent.bottom)
        }
    }
}
