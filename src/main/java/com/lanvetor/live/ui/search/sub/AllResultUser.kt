/*
 * Draws one lazy-list item from the user results by casting the entry at the index and handing it
 * to the fragment's userItem.
 */
package com.lanvetor.live.ui.search.sub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvetor.live.models.LabelPlayerListModel

internal class AllResultUser(
    private val items: List<Any?>,
    private val fragment: SearchSubFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any entry that is not a LabelPlayerListModel throws ClassCastException here.
        val model = items[index] as LabelPlayerListModel
        fragment.userItem(model)
    }
}
