/*
 * Loads a paged room list of the type read from saved state, ten rooms per page, through a paging
 * flow whose loader is loadData. Only page one moves the layout state between loading and content,
 * and on the "hot" list page one may gain one extra entry holding up to three new rooms.
 */
package com.lanvetor.live.ui.main.room.page

import androidx.lifecycle.SavedStateHandle
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooO0o
import com.lanvetor.live.models.NewRoomModel
import com.lanvetor.live.models.RoomDelModel
import com.lanvetor.live.models.RoomListModel
import app.effects.LoadState2
import net.gardanex.handleThrowable
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState
import app.paging.pager.createPagingFlow
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper

class RoomSubVm(
    savedStateHandle: SavedStateHandle? = null
) : BaseViewModel<UiState, IUiEffect>() {

    /**
     * Falls back to an empty string when there is no saved-state handle or no "listType" key; the
     * value is sent as the request's "type" parameter.
     */
    val listType = savedStateHandle?.get<String>("listType") ?: ""

    /**
     * The pager's page size of 10 matches the "pageSize" sent with each request and the size
     * passed to hasNextPage.
     */
    val pagingFlow = createPagingFlow(
        viewModel = this,
        config = GlobalPagingConfig(pageSize = 10),
    ) { page ->
        loadData(page)
    }

    private suspend fun loadData(page: Int) = OooO0o {
        try {
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Loading) }
            }
            val dataList = Get<RoomListModel>("api/v1/room/roomList") {
                addParams(
                    hashMapOf(
                        "pageNum" to page.toString(),
                        "pageSize" to "10",
                        "type" to listType
                    )
                )

            }.await()
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Content) }
                // The "hot" list gets up to three new rooms inserted as one extra entry
                if (dataList.records.isNotEmpty() && listType == "hot") {
                    val newApi = Post<NewRoomModel>("api/v2/recommend/newRoom").await()
                    if (newApi.list.isNotEmpty()) {
                        val mutableList = dataList.records.toMutableList()
                        // With more than five records the entry goes in at index 5, so ten records
                        // make it the sixth item; five or fewer records put it at the end.
                        if (dataList.records.size > 5) {
                            mutableList.add(5, RoomDelModel(type = "newRoom", recommendNewRoomModel = newApi.list.take(3)))
                        } else {
                            mutableList.add(RoomDelModel(type = "newRoom", recommendNewRoomModel = newApi.list.take(3)))
                        }
                        // The next-page flag still comes from the server's page, not from the
                        // enlarged list.
                        return@OooO0o PagingListWrapper(mutableList, dataList.hasNextPage(page, 10))
                    }
                }
            }
            return@OooO0o PagingListWrapper(dataList.records, dataList.hasNextPage(page, 10))
        } catch (e: Throwable) {
            // The layout leaves the loading state before the error is handled and rethrown, so the
            // paging flow still receives the failure.
            if (page == 1) {
                reduceState { it.copy(layoutState = LoadState2.Content) }
            }
            e.handleThrowable()
            throw e
        }
    }

    override fun createInitialUiState(): UiState {
        return UiState()
    }
}
