/*
 * Shared constraint block that pins an item to the parent's top-end corner; as an object it holds
 * no state.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopEnd :
    ((ConstrainScope) -> Unit) {
    override operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
