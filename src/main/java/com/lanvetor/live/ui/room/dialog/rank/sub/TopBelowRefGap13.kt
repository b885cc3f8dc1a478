/*
 * Places an item 13dp below an anchor, so an anchor bottom at 100dp puts this top at 113dp; start
 * and end are linked to the parent, which centers a wrap-content item, and invoke forwards here.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 顶部接在 [anchor] 底部（间距 `13.dp`），左右靠齐父容器。
 */
class TopBelowRefGap13(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, margin = 13.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
