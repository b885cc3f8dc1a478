/*
 * Lays out the same padded, nested-scroll LazyColumn of paged OrderModel rows as
 * OrderLogListContent, but draws every row through the fragment's renderOrderLogItemAlt instead.
 * renderList creates the column, and buildItems first adds one row per paging slot and then
 * appends the loading rows. The loading rows reuse renderOrderLogItemAlt with a null model.
 */
package com.lanvetor.live.ui.user.log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.paging.lazy.addListLoadingItems
import com.lanvetor.live.models.OrderModel

internal class OrderLogListPageContent(
    private val connection: NestedScrollConnection,
    private val items: LazyPagingItems<OrderModel>,
    private val fragment: OrderLogListFragment,
    private val vm: OrderLogListVm,
) {
    @Composable
    fun renderList() {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
                .nestedScroll(connection),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            buildItems(
                items,
                fragment,
                vm,
                this
            )
        }
    }

    private fun buildItems(
        paging: LazyPagingItems<OrderModel>,
        fragment: OrderLogListFragment,
        vm: OrderLogListVm,
        scope: LazyListScope,
    ) {
        // The count follows paging.itemCount, including slots not loaded yet. One shared content
        // type lets Compose reuse row compositions.
        scope.items(
            count = paging.itemCount,
            contentType = {
                "OrderLogItem"
            }
        ) {
            // Indexed access reports the visible position to paging and may trigger further page
            // loads. A null placeholder slot produces no row.
            val model = paging[it] ?: return@items
            with(fragment) {
                fragment.renderOrderLogItemAlt(model, vm)
            }
        }
        // The appended rows follow the paging load state and call renderOrderLogItemAlt with null,
        // so the loading rows keep the real rows' layout.
        scope.addListLoadingItems(paging, 10, {
            fragment.renderOrderLogItemAlt(null, vm)
        })
    }

}
