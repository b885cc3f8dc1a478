/*
 * Refreshes the paged order list only when given OrderLogEffect.AcceptOrderLogs; null or any other
 * effect does nothing.
 */
package com.lanvetor.live.ui.user.log

import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.models.OrderModel

internal class RefreshOnSuccessState(
    private val items: LazyPagingItems<OrderModel>,
) {
    suspend operator fun invoke(state: OrderLogEffect?) {
        if (state is OrderLogEffect.AcceptOrderLogs) {
            items.refresh()
        }
    }
}
