/*
 * Triggers a paging refresh when the observed load state reports that it is refreshing.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems

import app.effects.LoadState2
import app.effects.isRefreshingState

@Composable
internal fun RefreshEffect(pagingItems: LazyPagingItems<*>, state: State<LoadState2>) {
    // Keyed on the State object rather than its value, so the value is checked only when the
    // effect launches.
    LaunchedEffect(state, pagingItems) {
        if (state.value.isRefreshingState) {
            pagingItems.refresh()
        }
    }
}
