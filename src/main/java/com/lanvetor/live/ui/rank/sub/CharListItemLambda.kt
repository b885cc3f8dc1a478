/*
 * Composable row renderer that looks up the entry at index i and hands it to the fragment's
 * rankItem.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.foundation.lazy.LazyItemScope

import com.lanvetor.live.models.RankListModel

private class CharListItemLambda(
    private val items: List<RankListModel>,
    private val fragment: RankSubFragment,
) {
    @androidx.compose.runtime.Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        // An index outside items throws before anything is drawn.
        val obj = items[i]
        fragment.rankItem(obj)
    }
}
