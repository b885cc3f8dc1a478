/*
 * Shows paged, date-grouped history in a LazyColumn with padding and 12 dp gaps between rows.
 * renderContent builds the column and hands its scope to buildList. buildList emits one row per
 * pager slot, then the paging loading rows. The fragment draws the content of every row.
 */
package com.lanvetor.live.ui.common.foot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.models.HistoryByDate
import app.paging.lazy.pagingLoadingItems

class HistoryListContent(
    private val godPager: LazyPagingItems<HistoryByDate>,
    private val fragment: FootListSubFragment,
) {
    @Composable
    fun renderContent() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp)
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            buildList(godPager, fragment, this)
        }
    }

    private fun buildList(
        godPager: LazyPagingItems<HistoryByDate>,
        fragment: FootListSubFragment,
        scope: LazyListScope,
    ) {
        // Reading godPager[it] also tells Paging which index is being shown. A null result means
        // the slot is not loaded yet, so that row draws nothing.
        scope.items(godPager.itemCount, contentType = { itemKey(it) }) {
            val item = godPager[it]
            if (item != null) {
                fragment.renderUserDateSectionAgain(item)
            }
        }
        scope.pagingLoadingItems(
            godPager,
            10,
            { fragment.renderUserDateSectionAgain() },
        )
    }

    /**
     * Ignores the index, so every row shares one content type.
     */
    private fun itemKey(index: Int): Any = "page_item"
}
