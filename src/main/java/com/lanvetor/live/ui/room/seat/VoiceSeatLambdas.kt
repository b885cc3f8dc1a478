/*
 * Keeps the voice seat screen and grid-item content as stored composable lambdas; each item draws
 * VoiceSeatItem whatever its index.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.gift.compose.VoiceSeatItem

private object VoiceSeatLambdas {
    val screenLambda = @Composable { VoiceSeatScreen() }
    val itemLambda =
        @Composable fun LazyGridItemScope.(index: Int) { VoiceSeatItem() }
}
