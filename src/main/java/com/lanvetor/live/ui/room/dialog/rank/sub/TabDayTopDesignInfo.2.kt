package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class TabDayTopDesignInfo(
    val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Puts the measurer into this node's semantics as its design info provider.
        receiver.designInfoProvider = measurer
    }
}
