/*
 * Draws the hot-user strip inside the recommend grid as one full-width row whose entries are
 * spread apart by SpaceBetween. Each entry comes from fragment.invokeHotUserItem, called with the
 * row scope and either a loaded model or null. The list is read from the shared state holder on
 * each recomposition.
 */
package com.lanvetor.live.ui.main.home.recommend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvetor.live.models.LabelPlayerListModel

internal class HotLabelListItem(
    private val fragment: RecommendFragment,
    private val state: State<RecommendUiState>
) {
    @Composable
    fun LazyStaggeredGridItemScope.RenderHotLabels() {
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A null list means not loaded and shows placeholders, while a loaded but empty list
            // draws an empty row.
            val hotList = RecommendFragment.extractUiState(state).hotPlayList
            if (!hotList.isNullOrEmpty()) {
                // Entries render in list order, one invokeHotUserItem call per model.
                hotList.forEach { fragment.invokeHotUserItem(this, it) }
            } else if (RecommendFragment.extractUiState(state).hotPlayList == null) {
                // Five placeholder entries while the hot list has not been loaded yet
                repeat(5) { fragment.invokeHotUserItem(this, null) }
            }
        }
    }
}
