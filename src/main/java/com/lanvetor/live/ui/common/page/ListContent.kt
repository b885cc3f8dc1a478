/*
 * Renders paged HistoryByDate entries for RecentVisitorsFragment in a padded LazyColumn, followed
 * by a footer that reflects the paging load state.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import app.paging.lazy.pagingLoadingItems

import com.lanvetor.live.models.HistoryByDate

@Composable
internal fun RecentVisitorsFragment.drawContent(pagingItems: LazyPagingItems<HistoryByDate>) {
    // The 18dp horizontal padding is shared. The column also adds 12dp on top and 12dp between
    // items.
    val modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 18.dp)

    LazyColumn(
        modifier = modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // There is one slot per index. Indexes whose item is still null render nothing, and all
        // slots share a single content type.
        items(
            count = pagingItems.itemCount,
            contentType = { "page_item" }
        ) { index ->
            pagingItems[index]?.let { renderDate(it) }
        }
        // Footer showing the paging load state
        pagingLoadingItems(pagingItems, 10, { renderDate() })
    }
}
