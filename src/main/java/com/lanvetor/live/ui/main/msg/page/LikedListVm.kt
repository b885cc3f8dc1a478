/*
 * Loads two paged lists of users from the same selectUser endpoint: every match, and online-only
 * matches (the same request plus an isOnline flag). Each list has its own UiState flow and total
 * LiveData, both set only from the first page's response. On failure a loader marks its state
 * Error and rethrows. searchKeyWord and classType filter both lists, and follow() posts a follow
 * change and then sets both states back to Refreshing.
 */
package com.lanvetor.live.ui.main.msg.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.drake.net.utils.scopeNetLife
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.drake.net.utils.withIO
import com.lanvetor.live.models.SelectLikeUserModel
import com.lanvetor.live.models.base.BaseList
import app.effects.LoadState2
import net.gardanex.handleThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState
import app.paging.pager.pagingFlow
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper

class LikedListVm(savedStateHandle: SavedStateHandle? = null) : BaseViewModel<UiState, IUiEffect>() {

    /**
     * Sent as selectType in both requests; falls back to 1 when there is no handle or no
     * "classType" entry.
     */
    private val classType = savedStateHandle?.get<Int>("classType") ?: 1

    ///////////////////////////////////////////////////////////////////////////
    // status
    ///////////////////////////////////////////////////////////////////////////

    val total = MutableLiveData(0) // 全部
    val onlineTotal = MutableLiveData(0) // 在线

    ///////////////////////////////////////////////////////////////////////////
    // bean with all
    ///////////////////////////////////////////////////////////////////////////
    private val _allState = MutableStateFlow(UiState())
    val allState: StateFlow<UiState> = _allState

    /**
     * The pager passes the page number, and page 1 counts as the first page.
     */
    val allPagingFlow = pagingFlow(GlobalPagingConfig(20)) {
        loadAllPager(it)
    }

    override fun createInitialUiState(): UiState {
        return UiState()
    }

    /**
     * Builds the request from the page number and the current filters, awaits the response and
     * wraps its rows with a has-next flag. As a side effect it updates the totals and layout state
     * for the all list.
     */
    private suspend fun loadAllPager(page: Int): PagingListWrapper {
        return withIO {
            try {
                val map = HashMap<String, Any>().apply {
                    put("pageNum", page.toString())
                    put("pageSize", "20")
                    // A blank keyword is left out of the request. The keyword is read when each
                    // page is requested, so a change affects only pages loaded after it.
                    if (searchKeyWord.isNotBlank()) put("searchKeyWord", searchKeyWord)
                    put("selectType", classType)
                }
                val list = Post<BaseList<SelectLikeUserModel>>("api/v2/user/selectUser") {
                    json(map)
                }.await()
                // Example: a first page reporting total 0 sets Empty, while total 35 sets Content
                // and posts 35 to total.
                if (page == 1) {
                    // LiveData must be set on the main thread
                    runMain {
                        total.value = list.total
                    }
                    _allState.update { old ->
                        old.copy(layoutState = if (list.total == 0) LoadState2.Empty else LoadState2.Content)
                    }
                }
                // The 20 here has to match GlobalPagingConfig(20) and the "pageSize" sent in the
                // request, or the next-page check will be wrong.
                PagingListWrapper(list.rows, list.hasNextPage(page, 20))
            } catch (e: CancellationException) {
                // A cancelled load is rethrown before the Throwable branch, so cancellation never
                // marks the list as Error.
                throw e
            } catch (e: Throwable) {
                e.handleThrowable()
                _allState.update { old -> // 更新状态
                    old.copy(layoutState = LoadState2.Error)
                }
                // Rethrown after marking Error so the pager also sees the failed load.
                throw e
            }
        }
    }

    /**
     * Shared by both loaders and never cleared here.
     */
    var searchKeyWord = ""

    ///////////////////////////////////////////////////////////////////////////
    // bean with online
    ///////////////////////////////////////////////////////////////////////////
    private val _onlineState = MutableStateFlow(UiState())
    val onlineState: StateFlow<UiState> = _onlineState

    val onlinePagingFlow = pagingFlow(GlobalPagingConfig(20)) {
        loadOnlinePager(it)
    }

    private suspend fun loadOnlinePager(page: Int): PagingListWrapper {
        return withIO {
            try {
                val map = HashMap<String, Any>().apply {
                    put("pageNum", page.toString())
                    put("pageSize", "20")
                    if (searchKeyWord.isNotBlank()) put("searchKeyWord", searchKeyWord)
                    put("selectType", classType)
                    // This flag is the only field that differs from the request for the all list.
                    put("isOnline", "1")
                }
                val list = Post<BaseList<SelectLikeUserModel>>("api/v2/user/selectUser") {
                    json(map)
                }.await()
                if (page == 1) {
                    // LiveData must be set on the main thread
                    runMain {
                        onlineTotal.value = list.total
                    }
                    _onlineState.update { old ->
                        old.copy(layoutState = if (list.total == 0) LoadState2.Empty else LoadState2.Content)
                    }
                }
                // Uses the same page size of 20 as the request and the config.
                PagingListWrapper(list.rows, list.hasNextPage(page, 20))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.handleThrowable()
                _onlineState.update { old -> // 更新状态
                    old.copy(layoutState = LoadState2.Error)
                }
                throw e
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // function
    ///////////////////////////////////////////////////////////////////////////
    fun resetStates() {
        // Only the layout state changes here: the totals and the pagers are left as they are.
        _allState.update { old ->
            old.copy(layoutState = LoadState2.Refreshing)
        }
        _onlineState.update { old ->
            old.copy(layoutState = LoadState2.Refreshing)
        }
    }

    fun follow(uid: String, isFollow: Boolean) {
        scopeNetLife {
            // Status is 1 to follow and 0 to unfollow, with the single uid sent as a one-element
            // list.
            Post<String>("api/v2/user/follow") {
                json("status" to (if (isFollow) 1 else 0), "targetUserIds" to listOf(uid))
            }.await()
            // Reached only when the post succeeds, so a failed follow leaves both states
            // unchanged.
            resetStates()
        }
    }
}
