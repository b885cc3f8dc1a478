/*
 * Keeps the heart-mode seat screen and its grid-item content as stored composable lambdas, the
 * selected variant passing selected = true to SeatItem.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.gift.compose.SeatItem

private object VoiceSeatHeartModeLambdas {
    val screenLambda = @Composable { VoiceSeatHeartModeScreen() }
    val itemLambda =
        @Composable fun LazyGridItemScope.(index: Int) { SeatItem() }
    val itemSelectedLambda =
        @Composable fun LazyGridItemScope.(index: Int) { SeatItem(selected = true) }
}
