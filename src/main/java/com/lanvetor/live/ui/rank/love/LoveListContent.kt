/*
 * Renders the love ranking as a scrolling list. invoke lays out a padded LazyColumn, and
 * buildLoveList fills it with one LoveItem row per model read from the observed state.
 */
package com.lanvetor.live.ui.rank.love

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvetor.live.models.RankTureLoveModel

class LoveListContent(private val loveList: State<List<RankTureLoveModel>>, private val fragment: RankLoveListFragment) {
    /**
     * Must be called from a composable context. The column fills the available space minus 18 dp
     * on each side, with 12 dp between rows.
     */
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            buildLoveList()
        }
    }

    private fun LazyListScope.buildLoveList() {
        // The current state value is read each time the list content is built; an empty list gives
        // a column with no rows.
        val list = loveList.value
        // The index is unused; each row is drawn by LoveItem.
        itemsIndexed(list) { _, item ->
            LoveItem(item)
        }
    }

}
