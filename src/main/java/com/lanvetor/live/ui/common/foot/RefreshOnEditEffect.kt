/*
 * Calls refresh on the paged items if the observed load state says a refresh is underway.
 */
package com.lanvetor.live.ui.common.foot

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.effects.LoadState2
import app.effects.isRefreshingState
import kotlinx.coroutines.CoroutineScope

class RefreshOnEditEffect(
    private val items: LazyPagingItems<*>,
    private val state: State<LoadState2>,
) {
    suspend fun runEffect(scope: CoroutineScope) {
        // The value is sampled once, so a refresh that starts after this call is not seen.
        if (state.value.isRefreshingState) {
            items.refresh()
        }
    }
}
