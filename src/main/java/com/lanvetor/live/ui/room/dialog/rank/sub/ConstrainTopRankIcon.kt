/*
 * Stateless constraint block, shared as a single object, that pins the element to the parent's top
 * and centers it between the parent's edges.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopRankIcon : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)

            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
