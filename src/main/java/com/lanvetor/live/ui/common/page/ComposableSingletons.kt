/*
 * Keeps two composable lambdas as shared singletons: one shows a RoomCard, the other a 64 dp
 * spacer.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvetor.live.ui.main.room.page.RoomCard

object ComposableSingletons {
    var lambda1 : @Composable () -> Unit = { RoomCard() }
    /**
     * Its receiver is LazyItemScope, so it can serve directly as a lazy list item.
     */
    var lambda2 : @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(64.dp)) }
}
