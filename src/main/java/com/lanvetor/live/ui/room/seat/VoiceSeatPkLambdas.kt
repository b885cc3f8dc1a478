/*
 * Stores composable lambdas for the PK seat screen and its grid items; both item lambdas draw
 * VoiceSeatItem with seatSize = true, whatever the index.
 */
package com.lanvetor.live.ui.room.seat

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.gift.compose.VoiceSeatItem

private object VoiceSeatPkLambdas {
    val screenLambda = @Composable { VoiceSeatPkScreen() }
    val itemLambda = @Composable
    fun LazyGridItemScope.(index: Int) { VoiceSeatItem(seatSize = true) }
    val itemSelectedLambda = @Composable
    fun LazyGridItemScope.(index: Int) { VoiceSeatItem(seatSize = true) }
}
