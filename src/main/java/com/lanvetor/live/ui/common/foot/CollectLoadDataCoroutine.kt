/*
 * Fetches one page of the room list with type "collection" and 20 items per page, running the GET
 * on the IO dispatcher and awaiting it. Loading the first page moves the screen state to Content.
 * Any failure goes to handleThrowable and is then rethrown.
 */
package com.lanvetor.live.ui.common.foot

import app.effects.LoadState2
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder
import app.paging.PagingListWrapper
import com.lanvetor.live.models.RoomListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import net.gardanex.handleThrowable

suspend fun FootListVm.collectLoadDataCoroutine(pageNum: Int, scope: CoroutineScope):
        PagingListWrapper {
    return try {
        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        // This page size must match the 20 passed to hasNextPage below, or the next-page check
        // will be wrong.
        map["pageSize"] = "20"
        map["type"] = "collection"
        val block: RequestBuilder.() -> Unit = { addParams(map) }
        val deferredWrapper = DeferredWrapper(scope.async(Dispatchers.IO + SupervisorJob()) {
                getRequest<RoomListModel>("api/v1/room/roomList", null, block)
            })
        val data = deferredWrapper.await()
        // The first page switches the screen to its content state
        if (pageNum == 1) {

                if (loadState.value != LoadState2.Content) {
                    loadState.value = LoadState2.Content
                }
        }
        PagingListWrapper(data.records, data.hasNextPage(pageNum, 20))
    } catch (e: Throwable) {
        e.handleThrowable()
        // Rethrowing lets the paging caller see the failure after it has been reported.
        throw e
    }
}
