/*
 * Holds two fixed composable lambdas: one places a 64 dp vertical gap as a lazy list item, the
 * other draws RoomCard.
 */
package com.lanvetor.live.ui.main.room.page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RoomPageComposables {
    /**
     * Each lambda is built once, when the object is first used, so every caller gets the same
     * instance.
     */
    val ItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
    }
    val ContentLambda : @Composable (() -> Unit) = {
        RoomCard()
    }
}
