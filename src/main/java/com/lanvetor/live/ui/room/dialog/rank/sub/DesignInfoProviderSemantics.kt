/*
 * Adapts a Measurer into a semantics-configuring function, so that each invocation registers that
 * same measurer as the design info provider on the given receiver.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class DesignInfoProviderSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
