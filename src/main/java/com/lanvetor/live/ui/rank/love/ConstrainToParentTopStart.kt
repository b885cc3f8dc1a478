/*
 * Stateless shared constraint block that pins a Compose ConstraintLayout child to the parent's
 * top-start corner.
 */
package com.lanvetor.live.ui.rank.love

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentTopStart: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }

}
