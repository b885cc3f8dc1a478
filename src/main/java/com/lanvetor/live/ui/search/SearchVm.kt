/*
 * Backs a search screen: it fetches hot rooms and hot players for the idle state, and drives two
 * 20-item pagers whose loaders query rooms and players by the current keyword. On a first page,
 * each loader also copies up to three rows and the total count into searchResultFlow, so a summary
 * view can show previews without a separate request. keyword must be set before the pagers load or
 * search() is called, and a blank keyword yields an empty page with no next page. search() only
 * emits an effect for the UI to act on.
 */
package com.lanvetor.live.ui.search

import androidx.lifecycle.MutableLiveData
import com.drake.net.utils.scopeNetLife
import com.drake.net.Get
import com.drake.net.utils.OooO0o
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.RoomListModel
import com.lanvetor.live.models.base.BaseList
import net.gardanex.handleThrowable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.UiState
import app.paging.pager.pager
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper

class SearchVm : BaseViewModel<UiState, SearchEffect>() {

    /**
     * Read by both paging loaders and by search() when they run, so a change applies to the next
     * page load, not to pages already loaded.
     */
    var keyword = ""
    val selectedTab = MutableLiveData(-1)

    private val roomList = MutableStateFlow<List<Any>>(emptyList())
    val roomListFlow: StateFlow<List<Any>> = roomList

    private val userList = MutableStateFlow<List<LabelPlayerListModel>>(emptyList())
    val userListFlow: StateFlow<List<LabelPlayerListModel>> = userList

    /**
     * The pager passes the page number to the loader, and page 1 also refreshes the room summary
     * in searchResultFlow.
     */
    val roomPagingFlow = pager(this, GlobalPagingConfig(20)) {
        loadRoomResultPaging(it)
    }

    val userPagingFlow = pager(this, GlobalPagingConfig(20)) {
        loadUserResultPaging(it)
    }

    private val _searchResult = MutableStateFlow(SearchResult())
    val searchResultFlow: StateFlow<SearchResult> = _searchResult



    override fun createInitialUiState() = UiState()

    fun getHotRoom() {
        scopeNetLife {
            val data = Get<RoomListModel>("api/v1/room/roomList") {
                addParams(hashMapOf(
                    "pageNum" to "1",
                    "pageSize" to "8",
                    "type" to "hot"
                ))
            }.await()
            // Replaces the whole list rather than appending, so calling this again does not pile
            // up duplicate hot rooms.
            roomList.value = data.records
        }
    }

    fun getHotGodUser() {
        scopeNetLife {
            val data = Get<List<LabelPlayerListModel>>("api/v1/search/hotPlayerList") {
                addParams(hashMapOf(
                    "pageNum" to "1",
                    "pageSize" to "8",
                ))
            }.await()
            userList.value = data
        }
    }

    /**
     * 第一页时只保存前3条和总数
     */
    private suspend fun loadRoomResultPaging(page: Int): PagingListWrapper {
        return OooO0o {
            try {
                // An empty page with no next page ends paging without a network call.
                if (keyword.isBlank())
                    return@OooO0o PagingListWrapper(emptyList<Any>(), false)

                val data = Get<RoomListModel>("api/v1/search/searchRoomList") {
                    addParams(hashMapOf(
                        "pageNum" to "$page",
                        "pageSize" to "20",
                        "key" to keyword
                    ))
                }.await()

                // Only page 1 writes the summary, so later pages never overwrite it; with 45
                // matches it holds rows one to three and roomTotal 45.
                if (page == 1)
                    _searchResult.update {
                        // 房间最多先显示三条数据
                        it.copy(roomList = data.rows.take(3), roomTotal = data.total)
                }
                // The size passed to hasNextPage matches the request's pageSize of 20, so the two
                // values must be changed together.
                PagingListWrapper(data.rows, data.hasNextPage(page, 20))
            } catch (e: Throwable) {
                // The error is passed to handleThrowable and then rethrown, so the pager still
                // sees the load as failed.
                e.handleThrowable()
                throw e
            }
        }
    }

    private suspend fun loadUserResultPaging(page: Int): PagingListWrapper {
        return OooO0o {
            try {
                if (keyword.isBlank())
                    return@OooO0o PagingListWrapper(emptyList<Any>(), false)

                val data = Get<BaseList<LabelPlayerListModel>>("api/v1/search/searchPlayerList") {
                    addParams(hashMapOf(
                        "pageNum" to "$page",
                        "pageSize" to "20",
                        "key" to keyword
                    ))
                }.await()

                if (page == 1)
                    _searchResult.update {
                        // 用户最多先显示三条数据
                        it.copy(userList = data.rows.take(3), userTotal = data.total)
                    }
                PagingListWrapper(data.rows, data.hasNextPage(page, 20))
            } catch (e: Throwable) {
                e.handleThrowable()
                throw e
            }
        }
    }

    fun search() {
        // A blank keyword sends no effect.
        if (keyword.isBlank())
            return
        sendEffect(SearchEffect.SearchResult(keyword))
    }

}
