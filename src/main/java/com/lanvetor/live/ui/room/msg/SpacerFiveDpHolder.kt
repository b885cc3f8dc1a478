/*
 * Holds a reusable lazy-list item lambda that draws the 5 dp spacer from SpacerFiveDpItem.
 */
package com.lanvetor.live.ui.room.msg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SpacerFiveDpHolder {
    val spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        SpacerFiveDpItem.SpacerContent(scope = this)
    }
}
