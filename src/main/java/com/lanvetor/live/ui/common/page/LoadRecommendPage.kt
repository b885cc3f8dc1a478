/*
 * Fetches one page of recommended guild info and wraps it for paging. The request is built and run
 * on an IO coroutine, where the paging params and any global request interceptor are applied. The
 * response body is converted to a BaseList of QueryRecommendInfoModel, and its rows are returned
 * with a has-next flag for a page size of 20. Any failure is passed to handleThrowable and then
 * rethrown.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.QueryRecommendInfoModel
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import net.gardanex.handleThrowable
import app.net.media.RequestBuilder
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import app.paging.PagingListWrapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.loadRecommendPage(pageNum: Int): PagingListWrapper {
    runCatching {
        val block: RequestBuilder.() -> Unit = { addPagingParams(pageNum, this) }
        // The SupervisorJob keeps a failure here from cancelling the calling scope, but the
        // exception still surfaces at await.
        val response = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder()
            request.setPath("api/v1/guild/guild/queryRecommendInfo")
            request.setMethod(Method.GET)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            request.block()
            // The interceptor runs after the block, so it sees the paging params already set.
            NetConfig.requestInterceptor?.accept(request)
            request.okHttpRequest.setKType(typeOf<BaseList<QueryRecommendInfoModel>>())
            val okHttpRequest = request.buildRequest()
            val okHttpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
            try {
                okHttpResponse.request.converter()
                    .convert(typeOf<BaseList<QueryRecommendInfoModel>>().javaType, okHttpResponse) as BaseList<QueryRecommendInfoModel>
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
            }
        }).await()
        // The 20 here must match pageSize in addPagingParams, or the has-next check will be
        // computed against the wrong page size.
        return PagingListWrapper(response.rows, response.hasNextPage(pageNum, 20))
    }.getOrElse {
        // Failures are reported, then rethrown to the caller
        it.handleThrowable()
        throw it
    }
}

/**
 * The pageNum is sent as given, with no check of its range here.
 */
private fun addPagingParams(pageNum: Int, builder: RequestBuilder) {
    builder.param("isRecommend", 1)
    builder.param("pageNum", pageNum)
    builder.param("pageSize", 20)
}
