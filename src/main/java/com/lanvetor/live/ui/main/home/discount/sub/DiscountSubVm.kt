/*
 * Loads pages of label player rows for one list type and exposes them as a paging flow. The flow
 * passes each page number to loadData, which awaits a GET request and wraps the rows with a
 * has-next flag. Only page 1 switches the layout state between loading and content.
 */
package com.lanvetor.live.ui.main.home.discount.sub

import androidx.lifecycle.SavedStateHandle
import com.drake.net.Get
import com.drake.net.utils.OooO0o
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.base.BaseList
import app.effects.LoadState2
import net.gardanex.handleThrowable
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState
import app.paging.pager.createPagingFlow
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper

class DiscountSubVm(savedStateHandle: SavedStateHandle? = null) : BaseViewModel<UiState, IUiEffect>() {
    /**
     * Takes the list type from the saved "type" entry, or 0 when the handle or key is missing.
     */
    val pageType = savedStateHandle?.get<Int>("type") ?: 0
    override fun createInitialUiState(): UiState = UiState()
    val pagingFlow = createPagingFlow(this, GlobalPagingConfig(10)) { page ->
        loadData(page)
    }

    suspend fun loadData(page: Int) = OooO0o {
        runCatching {
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Loading) }
            }
            val params = hashMapOf<String, String>()
            params["pageNum"] = page.toString()
            // Uses a page size of 10, the same size given to GlobalPagingConfig and to hasNextPage
            // below.
            params["pageSize"] = "10"
            params["type"] = pageType.toString()
            val list = Get<BaseList<LabelPlayerListModel>>("api/v1/palyer/labelPlayerList") {
                addParams(params)
            }.await()
            if (page == 1) {
                reduceState {
                    it.copy(layoutState = LoadState2.Content)
                }
            }
            PagingListWrapper(list.rows, list.hasNextPage(page, 10))
        }.getOrElse { e ->
            // The first page leaves the loading state on failure as well
            if (page == 1) {
                reduceState {
                    it.copy(layoutState = LoadState2.Content)
                }
            }
            e.handleThrowable()
            // Rethrowing after handling means the caller gets the failure instead of a page
            // result.
            throw e
        }
    }
}
