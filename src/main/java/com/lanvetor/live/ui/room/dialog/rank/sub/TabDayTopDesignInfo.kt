/*
 * Sets the given Measurer as design-info provider on a semantics receiver, usable anywhere a
 * SemanticsPropertyReceiver lambda is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class TabDayTopDesignInfo(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        // Every call stores this same measurer.
        it.designInfoProvider = measurer
    }
}
