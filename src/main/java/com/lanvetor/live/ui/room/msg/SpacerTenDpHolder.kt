/*
 * Holds a reusable lazy-list item lambda that draws the 10 dp spacer from SpacerTenDpItem.
 */
package com.lanvetor.live.ui.room.msg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SpacerTenDpHolder {
    val spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        SpacerTenDpItem.SpacerContent(scope = this)
    }
}
