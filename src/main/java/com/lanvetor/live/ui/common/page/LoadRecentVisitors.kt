/*
 * Loads one page of the user's recent visitors and returns it grouped by day for paging. A
 * coroutine on the IO dispatcher builds and runs the GET request and converts the body, and its
 * result is then awaited. On the first page, the fragment's state flow is switched to Content.
 * Each row's createTime is turned into a month-day label, rows are grouped under those labels, and
 * the page size of 20 decides whether more pages follow. Any failure goes through handleThrowable
 * and is then rethrown.
 */
package com.lanvetor.live.ui.common.page

import app.effects.LoadState2
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import app.net.media.ConverterProvider
import app.paging.PagingListWrapper
import app.util2.parseDate
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.HistoryByDate
import com.lanvetor.live.models.SelectLikeUserModel
import com.lanvetor.live.models.base.BaseList
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import net.gardanex.handleThrowable

@OptIn(ExperimentalStdlibApi::class)
suspend fun loadRecentVisitors(fragment: RecentVisitorsFragment, pageNum: Int): PagingListWrapper = coroutineScope {
    runCatching {
        // GET request executed on the IO dispatcher under its own supervisor job
        val wrapper: Deferred<BaseList<SelectLikeUserModel>> = DeferredWrapper(
            async(Dispatchers.IO + SupervisorJob()) {
                // Stops before building the request if the scope is already cancelled.
                coroutineContext.ensureActive()
                val request = RequestBuilder()
                request.setPath("api/v1/visitor/userVisitor/list")
                request.setMethod(Method.GET)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                request.param("pageSize", 20)
                request.param("pageNum", pageNum)
                // The interceptor runs after both params are set, so it sees them.
                NetConfig.requestInterceptor?.accept(request)
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<BaseList<SelectLikeUserModel>>())
                // execute() blocks the thread, which is why this runs on the IO dispatcher.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                try {
                    ConverterProvider.converterOf(response.request)
                        .convert(
                            typeOf<BaseList<SelectLikeUserModel>>().javaType,
                            response
                        ) as BaseList<SelectLikeUserModel>
                } catch (e: CancellationException) {
                    // Cancellation and network errors pass through unchanged. Any other converter
                    // error is wrapped with the response.
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
        )
        val models = wrapper.await()
        // Only the first page changes the state, and only when it differs.
        if (pageNum == 1) {
            val content = LoadState2.Content
            if (fragment.stateFlow.value != content) {
                fragment.stateFlow.value = content
            }
        }
        for (item in models.rows) {
            // Rows whose createTime fails to parse with this pattern keep their current dataStr.
            val date = item.createTime.parseDate("yyyy-MM-dd") ?: continue
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar.MONTH counts from zero, so March gives 2, shown as 3. Day 5 of March
            // becomes "3月5日".
            item.dataStr = "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日"
        }
        val list = mutableListOf<HistoryByDate>()
        // groupBy keeps keys in first-seen order. Rows with a null dataStr share one group titled
        // with an empty string.
        for ((key, value) in models.rows.groupBy { it.dataStr }) {
            val title = key ?: ""
            list.add(
                HistoryByDate(
                    date = title,
                    listSelectLikeUserModel = value
                )
            )
        }
        // Uses the same page size of 20 that was requested.
        PagingListWrapper(list, models.hasNextPage(pageNum, 20))
    }.getOrElse {
        it.handleThrowable()
        throw it
    }
}
