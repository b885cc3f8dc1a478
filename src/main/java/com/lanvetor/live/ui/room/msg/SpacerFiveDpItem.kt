/*
 * Draws a 5 dp tall Spacer for lazy-list items. SpacerFiveDpHolder wraps this call in an item
 * lambda kept in a property.
 */
package com.lanvetor.live.ui.room.msg

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerFiveDpItem {
    @Composable
    fun SpacerContent(scope: LazyItemScope) = Spacer(Modifier.height(5.dp))
}
