/*
 * Renders a paged list of LabelPlayerListModel in a LazyColumn and lets the fragment draw each
 * row. Items come from the LazyPagingItems, scrolling is reported through the given
 * NestedScrollConnection, and loading rows follow the real ones.
 */
package com.lanvetor.live.ui.classification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.paging.lazy.addLoadingItems
import com.lanvetor.live.models.LabelPlayerListModel

class GodListContent(
    private val connection: NestedScrollConnection,
    private val godPager: LazyPagingItems<LabelPlayerListModel>,
    private val fragment: GodListFragment
) {

    @Composable
    fun renderList() {
        // The two padding calls add up: 18dp on each side, then another 12dp at the top. Rows sit
        // 12dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 0.dp)
                .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                .nestedScroll(connection),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ){
            populateItems(godPager, fragment, this)
        }
    }

    private fun populateItems(
        godPager: LazyPagingItems<LabelPlayerListModel>,
        fragment: GodListFragment,
        lazyListScope: LazyListScope,
    ) {
        // Indexing godPager both reads an item and tells paging that this position was reached. A
        // null entry, such as a placeholder that is not loaded yet, draws nothing.
        lazyListScope.items(
            count = godPager.itemCount,
            contentType = { "god_item" }
        ) { index ->
            godPager[index]?.let { item ->
                fragment.renderItem(item)
            }
        }
        // Placeholder rows shown while further pages are loading
        lazyListScope.addLoadingItems(godPager, 10, {
            // Each of these rows calls renderItem without an item.
            fragment.renderItem()
        })
    }
}
