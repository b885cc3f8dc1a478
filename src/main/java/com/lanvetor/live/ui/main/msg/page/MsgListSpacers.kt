/*
 * Provides two reusable lazy-list item bodies that draw fixed vertical gaps of 12 dp and 64 dp.
 */
package com.lanvetor.live.ui.main.msg.page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MsgListSpacers {

    /**
     * Stored as properties, so every call site reuses one lambda instance instead of building a
     * new one.
     */
    val smallSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }
    val largeSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
    }

}
