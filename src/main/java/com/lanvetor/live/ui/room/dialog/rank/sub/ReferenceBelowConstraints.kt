/*
 * Constraint block for a Compose ConstraintLayout that places a child under reference and links
 * its start and end to the parent's edges.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 在 [reference] 下方加上约束，并水平对齐父布局
 */
class ReferenceBelowConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The top edge sits 13 dp below reference's bottom edge.
            top.linkTo(reference.bottom, margin = 13.dp)
            start.linkTo(parent.start) // 头部对齐父亲
            end.linkTo(parent.end) // 末尾对齐父亲
        }
    }
}
