/*
 * Holds a reusable lazy-list item lambda that draws the 10 dp spacer from SpacerTenDpSecondItem.
 */
package com.lanvetor.live.ui.room.msg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SpacerTenDpSecondHolder {
    val spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        SpacerTenDpSecondItem.SpacerContent(scope = this)
    }
}
