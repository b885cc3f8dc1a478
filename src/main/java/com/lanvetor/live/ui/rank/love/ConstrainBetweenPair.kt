/*
 * Constraint block that centres an item horizontally between two anchors and sets it 20 dp below
 * the parent's top.
 */
package com.lanvetor.live.ui.rank.love

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBetweenPair(
    private val leftAnchor: ConstrainedLayoutReference,
    private val rightAnchor: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {
    override operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(leftAnchor.end)
            // No bottom link is set, so the item's vertical position comes only from this top
            // margin.
            top.linkTo(parent.top, margin = 20.dp)
            end.linkTo(rightAnchor.start)
        }
    }
}
