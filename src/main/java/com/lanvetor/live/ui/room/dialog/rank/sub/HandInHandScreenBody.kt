/*
 * Renders the hand-in-hand day chart as a Compose lambda with a BoxScope receiver. It lays out a
 * lazy column with 10dp gaps, holding a fixed spacer item followed by one row per model read from
 * listState. Each row is drawn by the fragment's updateDayChartItem.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvetor.live.models.GeartGuestsDayChartModel

class HandInHandScreenBody(
    private val listState: State<List<GeartGuestsDayChartModel>>,
    private val fragment: SubRoomRankListFragment
) :
    @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(stateLayout: BoxScope) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The fixed key keeps the leading spacer stable, while the list rows get no key and
            // fall back to position.
            item(key = "Spacer", contentType = "Spacer") {
                RankEmptyComposables.instance.Spacer20()
            }
            // The count and every row index this one list, so indices stay below list.size.
            val list = SubRoomRankListFragment.unwrapHandInHandList(listState)
            items(
                count = list.size,
                contentType = { index ->
                    val model = list[index]
                    "HandInHandScreen"
                }
            ) { index ->
                val model = list[index]
                // Index 0 here is the first model, not the spacer, because items numbers only its
                // own block.
                SubRoomRankListFragment.updateDayChartItem(fragment, index, model)
            }
        }
    }
}
