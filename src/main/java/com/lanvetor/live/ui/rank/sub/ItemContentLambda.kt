/*
 * Renders one lazy-list row by fetching the item at the given index and passing it to the
 * fragment's rankItem composable.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvetor.live.models.RankListModel

class ItemContentLambda(
    private val items: List<Any?>,
    private val fragment: RankSubFragment
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Every item must be a RankListModel; any other type throws ClassCastException.
        fragment.rankItem(item as RankListModel)
    }
}
