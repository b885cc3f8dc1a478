/*
 * Requests a negative 4dp gap below an anchor, so an anchor bottom at 100dp puts this top at 96dp,
 * overlapping by 4dp; start and end are linked to the parent, and invoke forwards here.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 顶部接在 [anchor] 底部（间距 `-4.dp`），左右靠齐父容器。
 */
class TopBelowRefNegGap(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, margin = (-4).dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
