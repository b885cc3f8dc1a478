/*
 * Renders a paged list of prop orders as a full-width, padded lazy column that takes part in the
 * given nested scroll connection. Each loaded entry is drawn through the fragment's OrderLogItem
 * with the view model, and placeholder rows are appended after the paged rows. The column's scope
 * is handed to buildList, which fills it.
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

import com.lanvetor.live.models.PropOrderModel

import app.paging.lazy.placeholderItems

class OrderLogContent(
    private val connection: NestedScrollConnection,
    private val items: LazyPagingItems<PropOrderModel>,
    private val fragment: OrderLogListFragment,
    private val vm: OrderLogListVm,
) {
    @Composable
    fun renderContent() {
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
                    .nestedScroll(connection),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Passing the column's LazyListScope lets buildList add rows from outside the column's
            // builder lambda.
            buildList(items, fragment, vm, this)
        }
    }

    /**
     * Every index gets the same value, so all paged rows share one content type and Compose can
     * reuse their layouts for one another.
     */
    private fun itemKey(index: Int): Any {
        return "OrderLogItem"
    }

    private fun buildList(
        paging: LazyPagingItems<PropOrderModel>,
        fragment: OrderLogListFragment,
        vm: OrderLogListVm,
        scope: LazyListScope,
    ) {
        // Rows get no key, so they are identified by position; an index whose entry is still null
        // renders nothing.
        scope.items(paging.itemCount, contentType = { itemKey(it) }) {
            val model = paging[it]
            if (model != null) {
                fragment.OrderLogItem(model, vm)
            }
        }
        // Extra rows rendered as items without a model
        scope.placeholderItems(paging, 10, {
            fragment.OrderLogItem(vm = vm)
        })
    }
}
