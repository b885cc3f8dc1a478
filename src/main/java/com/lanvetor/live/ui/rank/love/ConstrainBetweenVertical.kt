/*
 * Constraint block that places an item vertically between two anchors, one above and one below,
 * and aligns it to the parent's end edge.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBetweenVertical(
    private val topAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {

    override operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(topAnchor.bottom)
            // Only the end is linked horizontally, so the item sits against the parent's end.
            end.linkTo(parent.end)
            bottom.linkTo(bottomAnchor.top)
        }
    }
}
