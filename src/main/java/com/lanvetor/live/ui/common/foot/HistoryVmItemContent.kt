/*
 * Draws one row of an untyped pager as a date section tied to the view model.
 */
package com.lanvetor.live.ui.common.foot

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.models.HistoryByDate

class HistoryVmItemContent(
    private val godPager: LazyPagingItems<Any>,
    private val fragment: FootListSubFragment,
    private val vm: FootListVm,
) {
    @Composable
    fun renderItem(items: LazyItemScope, index: Int) {
        // Unloaded slots and entries of other types cast to null, so those rows draw nothing.
        val item = godPager[index] as? HistoryByDate
        if (item != null) {
            fragment.renderUserDateSectionAgain(item, vm)
        }
    }
}
