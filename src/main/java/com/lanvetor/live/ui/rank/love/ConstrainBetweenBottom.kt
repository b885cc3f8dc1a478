/*
 * Constraint block that places an item in the horizontal gap between two anchors, with its bottom
 * on the parent's bottom.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The first argument is the anchor on the right, which is the reverse of ConstrainBetweenPair's
 * order.
 */
internal class ConstrainBetweenBottom(
    private val rightAnchor: ConstrainedLayoutReference,
    private val leftAnchor: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {

    override operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(rightAnchor.start)
            start.linkTo(leftAnchor.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
