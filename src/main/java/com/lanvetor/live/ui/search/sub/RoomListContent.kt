/*
 * Builds the room search result list. RoomListContent returns a composable lambda that lays out a
 * padded, 12 dp spaced LazyColumn. buildRoomList fills that column with one row per paged room,
 * followed by placeholder rows from loadingItems while pages are loading.
 */
package com.lanvetor.live.ui.search.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.models.RoomDelModel
import app.paging.lazy.loadingItems

internal fun RoomListContent(
    roomResultPaging: LazyPagingItems<RoomDelModel>,
    fragment: SearchSubFragment
): @Composable () -> Unit = {
    LazyColumn(
        Modifier
            .padding(horizontal = 36.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        buildRoomList(roomResultPaging, fragment)
    }
}

internal fun LazyListScope.buildRoomList(
    roomResultPaging: LazyPagingItems<RoomDelModel>,
    fragment: SearchSubFragment
) {
    // Entries not yet loaded come back null and produce an empty slot. Reading roomResultPaging[i]
    // also tells Paging which position is in view, which can start the next page load.
    items(roomResultPaging.itemCount) { i ->
        roomResultPaging[i]?.let { room ->
            fragment.roomItem(room, true)
        }
    }
    // Placeholder rows shown while pages are loading
    loadingItems(roomResultPaging, 10, {
        fragment.roomItem(loaded = false)
    })
}
