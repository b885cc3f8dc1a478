/*
 * Constraint block that places an item under one reference while centering it horizontally on a
 * second reference, which may be a different element; invoke forwards to applyConstraints.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 顶部接在 [anchor] 底部（间距 `1.dp`），水平与 [centerTarget] 中心对齐。
 */
class TopBelowRefCenteredOnRef(
    private val anchor: ConstrainedLayoutReference,
    private val centerTarget: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, margin = 1.dp)
        // Start and end follow the target's edges, so the item centers on it even when their
        // widths differ.
        scope.centerHorizontallyTo(centerTarget)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
