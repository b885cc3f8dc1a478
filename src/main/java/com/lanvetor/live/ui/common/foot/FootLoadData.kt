/*
 * Loads one page of room browsing history and shapes it for a list split into date sections. The
 * request runs on the IO dispatcher through GetRoomFootList. Each record then gets a month-day
 * label from its createTime, and records are grouped by that label into HistoryByDate sections.
 * Any failure goes to handleThrowable and is then rethrown.
 */
package com.lanvetor.live.ui.common.foot

import app.effects.LoadState2
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder
import app.paging.PagingListWrapper
import app.util2.parseDate
import com.lanvetor.live.models.HistoryByDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import net.gardanex.handleThrowable

/**
 * Page size is fixed at 20 and must stay equal to the 20 passed to hasNextPage below.
 */
private fun RequestBuilder.addPageParams(pageNum: Int) {
    param("pageNum", pageNum)
    param("pageSize", 20)
}

suspend fun FootListVm.roomFootLoadData(pageNum: Int): PagingListWrapper {
    try {
        val res = coroutineScope {
            DeferredWrapper(
                async(Dispatchers.IO + SupervisorJob()) {
                    GetRoomFootList("api/v1/userFootPrint/roomFoot") { addPageParams(pageNum) }
                }
            ).await()
        }.also {
            // Only the first page switches the screen state to Content; later pages leave it
            // unchanged.
            if (pageNum == 1 && loadState.value != LoadState2.Content)
                loadState.value = LoadState2.Content
        }

        res.rows.forEach { model ->
            val date = model.createTime.parseDate("yyyy-MM-dd")
            //转为M月d日
            date?.let {
                Calendar.getInstance().let { cal ->
                    cal.time = it
                    // Calendar months start at 0, so index 6 is shown as 7.
                    model.dataStr = "${cal[Calendar.MONTH] + 1}月${cal[Calendar.DATE]}日"
                }
            }
        }
        return PagingListWrapper(
            res.run {
                val itemList = mutableListOf<HistoryByDate>()
                // groupBy keeps keys in first-seen order, so sections follow the server's row
                // order; rows whose date failed to parse share a blank title.
                val map = rows.groupBy {
                    it.dataStr
                }
                map.forEach {
                    itemList.add(HistoryByDate(it.key ?: "", it.value))
                }
                itemList
            },
            res.hasNextPage(pageNum, 20)
        )
    } catch (e: Throwable) {
        e.handleThrowable()
        throw e
    }
}
