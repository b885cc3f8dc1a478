/*
 * Supplies one reusable lazy-list item body that draws a fixed 64dp vertical gap.
 */
package com.lanvetor.live.ui.main.home.activity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 列表项内容：64dp 高的留白
internal object ActivitySpacerItems {
    /**
     * Held as a val on an object, so every caller gets the same lambda instance.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
    }
}
