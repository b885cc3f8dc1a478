/*
 * Casts the paged entry at index i to LabelPlayerListModel and renders it through the fragment's
 * userItem only when it is non-null.
 */
package com.lanvetor.live.ui.search.sub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.models.LabelPlayerListModel

@Composable
internal fun LazyItemScope.LabelPlayerItems(
    items: LazyPagingItems<*>,
    fragment: SearchSubFragment,
    i: Int
) {
    (items[i] as LabelPlayerListModel?)?.let { fragment.userItem(it) }
}
