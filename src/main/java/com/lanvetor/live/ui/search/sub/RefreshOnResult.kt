package com.lanvetor.live.ui.search.sub

import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.ui.search.SearchEffect

// Reloads the paged results whenever a search result effect arrives.
internal fun RefreshOnResult(
    items: LazyPagingItems<*>
): suspend (SearchEffect) -> Unit = { event ->
    if (event is SearchEffect.SearchResult) {
        // Any other effect is ignored; refresh reloads from the first page.
        items.refresh()
    }
}
