/*
 * Supplies three paged order lists for an order-history screen. Two lists come from the same
 * order-record endpoint and differ only in the orderType parameter, and the third comes from a
 * prop-order endpoint. Each list is a Flow built by pager with a page size of 10. Its loader posts
 * the page number and size, then wraps the returned rows with a has-next flag. All three loaders
 * write the same UiState layoutState, so a first-page load on any list drives the one shared
 * loading layout.
 */
package com.lanvetor.live.ui.user.log

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingData
import com.drake.net.Post
import com.drake.net.utils.OooO0o
import com.lanvetor.live.models.OrderModel
import com.lanvetor.live.models.PropOrderModel
import com.lanvetor.live.models.base.BaseList
import net.gardanex.handleThrowable
import kotlinx.coroutines.flow.Flow
import app.effects.LoadState2
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.UiState
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import app.paging.pager.pager

@StabilityInferred(parameters = 0)
class OrderLogListVm : BaseViewModel<UiState, OrderLogEffect>() {

    override fun createInitialUiState(): UiState {
        return UiState()
    }

    /**
     * Loads order records with orderType "0", ten per page, starting at page 1.
     */
    val orderLogFlow: Flow<PagingData<Any>> =
        pager(this, GlobalPagingConfig(pageSize = 10)) { page -> loadOrderLogData(page) }

    private suspend fun loadOrderLogData(page: Int): PagingListWrapper = OooO0o {
        try {
            // Only page 1 switches the layout to Loading, so loading later pages while scrolling
            // leaves the displayed content in place.
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Loading) }
            }
            val params = HashMap<String, String>().apply {
                put("pageNum", page.toString())
                put("pageSize", "10")
                put("orderType", "0")
            }

            val data = Post<BaseList<OrderModel>>("api/v2/order/orderRecordList") {
                addParams(params)
            }.await()
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Content) }
            }

            // The 10 passed here must match the "pageSize" parameter and the pager config, or the
            // has-next check would use a different size than the server used.
            PagingListWrapper(data.rows, data.hasNextPage(page, 10))
        } catch (e: Throwable) {
            // The layout is reset to Content on failure too, so a failed first page never leaves
            // the Loading layout stuck.
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Content) }
            }
            e.handleThrowable()
            // Rethrown after handleThrowable runs, so the pager still receives the failure for
            // this page.
            throw e
        }
    }

    val acceptOrderFlow: Flow<PagingData<Any>> =
        pager(
            this,
            GlobalPagingConfig(pageSize = 10)
        ) { page -> loadAcceptOrderData(page) }

    private suspend fun loadAcceptOrderData(page: Int): PagingListWrapper = OooO0o {
        try {
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Loading) }
            }
            val params = HashMap<String, String>().apply {
                put("pageNum", page.toString())
                put("pageSize", "10")
                // orderType "1" is the only request difference from loadOrderLogData.
                put("orderType", "1")
            }
            val data = Post<BaseList<OrderModel>>(
                "api/v2/order/orderRecordList"
            ) {
                addParams(params)
            }.await()
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Content) }
            }

            PagingListWrapper(data.rows, data.hasNextPage(page, 10))
        } catch (e: Throwable) {
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Content) }
            }
            e.handleThrowable()
            throw e
        }
    }

    val propOrderFlow: Flow<PagingData<Any>> =
        pager(
            this,
            GlobalPagingConfig(pageSize = 10)
        ) { page -> loadPropOrderData(page) }

    /**
     * Uses a separate endpoint with PropOrderModel rows and sends no orderType, but keeps the same
     * first-page layout handling.
     */
    private suspend fun loadPropOrderData(page: Int): PagingListWrapper = OooO0o {
        try {
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Loading) }
            }
            val params = HashMap<String, String>().apply {
                put("pageNum", page.toString())
                put("pageSize", "10")
            }

            val data = Post<BaseList<PropOrderModel>>("api/v2/order/propOrderList") {
                addParams(params)
            }.await()
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Content) }
            }

            PagingListWrapper(data.rows, data.hasNextPage(page, 10))
        } catch (e: Throwable) {
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Content) }
            }
            e.handleThrowable()
            throw e
        }
    }

    /**
     * Sends a one-shot RefreshOrderLogs effect to whoever collects this view model's effects.
     */
    fun showPropOrderTab() {
        sendEffect(OrderLogEffect.RefreshOrderLogs.INSTANCE)
    }

    fun showAcceptOrderTab() {
        sendEffect(OrderLogEffect.AcceptOrderLogs.INSTANCE)
    }

}
