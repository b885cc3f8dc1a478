/*
 * Fetches one page of a user's footprint records from the server, with 20 records per page, and
 * groups them by a month-and-day label for a paged list. On page 1 it also sets the view model's
 * load state to Content. A failure is first passed to handleThrowable and then rethrown, so the
 * caller still receives it.
 */
package com.lanvetor.live.ui.common.foot

import com.lanvetor.live.models.HistoryByDate
import com.lanvetor.live.models.UserHistoryModel
import com.lanvetor.live.models.base.BaseList
import net.gardanex.handleThrowable
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import app.paging.PagingListWrapper
import com.drake.net.Get
import app.effects.LoadState2
import app.util2.parseDate

class FootListVmFootUserLoadData2(private val pageNum: Int, private val vm: FootListVm) {

    suspend operator fun invoke(scope: CoroutineScope) = runCatching {
        // Runs on IO with a supervisor job
        val list = scope.Get<BaseList<UserHistoryModel>>("api/v1/userFootPrint/userFoot") {
            param("pageNum", pageNum)
            param("pageSize", 20)
        }.await()

        // Only the first page changes the shared load state. The check skips the write when the
        // state is already Content.
        if (pageNum == 1) {
            val content = LoadState2.Content
            if (vm.loadState.value != content) {
                vm.loadState.value = content
            }
        }

        // Label each record with its "M月d日" date
        for (model in list.rows) {
            // A record whose createTime does not parse keeps its existing dataStr, so it is
            // grouped under whatever value dataStr already holds, which may be null.
            // Calendar.MONTH counts from zero, so a month index of 0 becomes the label prefix 1.
            val date = model.createTime.parseDate("yyyy-MM-dd")
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                model.dataStr = "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日"
            }
        }

        val groups = ArrayList<HistoryByDate>()
        // groupBy keeps keys in the order they are first seen, so groups follow the server's row
        // order. A null label becomes an empty-string group title.
        for ((key, value) in list.rows.groupBy { it.dataStr }) {
            groups.add(HistoryByDate(key ?: "", listUser = value))
        }
        // The page size 20 passed here must match the pageSize parameter sent in the request.
        PagingListWrapper(groups, list.hasNextPage(pageNum, 20))
    }.getOrElse {
        it.handleThrowable()
        throw it
    }
}
