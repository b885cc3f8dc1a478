/*
 * Sends a POST through the Net library over OkHttp and converts the reply into a
 * ReportReasonModel. The request is set up in order: path, method, exception handler, tag, the
 * caller's block, then the global interceptor.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lanvetor.live.models.ReportReasonModel
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postReportReason(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?,
): ReportReasonModel {
    // Throws CancellationException before any work if the scope is already cancelled.
    this.coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.setMethod(Method.POST)
    request.setExceptionHandler(this.coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.accept(request)
    // Attaches the expected result type to the request before it is built.
    request.okHttpRequest.setKType(typeOf<ReportReasonModel>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks the calling thread until the response arrives.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        response.request.converter()
            .convert(typeOf<ReportReasonModel>().javaType, response) as ReportReasonModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
