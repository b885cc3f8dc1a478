/*
 * Runs a GET request and converts the response body to QueryConfigModel. The builder first gets
 * the path, method, the context's exception handler and the tag, and then runs the caller's block,
 * so the block can override any of those. The global request interceptor sees the finished
 * builder. The target type is then bound to the request before it is built. The call executes
 * synchronously on the current thread, and converterOf picks the converter from the response's
 * request.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.QueryConfigModel
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.getRequest(
    path: String? = null,
    tag: Any? = null,
    noinline block: (RequestBuilder.() -> Unit)? = null,
): QueryConfigModel {
    // Throws CancellationException before any work is done if the scope is already cancelled.
    ensureActive()
    val request = RequestBuilder().apply {
        setPath(path)
        setMethod(Method.GET)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.accept(request)
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<QueryConfigModel>())
    val httpRequest = request.buildRequest()
    // OkHttp's execute blocks until the response arrives, so callers run this on a background
    // dispatcher, as the fragment does with Dispatchers.IO.
    val response = request.okHttpClient.newCall(httpRequest).execute()
    return try {
        ConverterProvider.converterOf(response.request).convert(
            typeOf<QueryConfigModel>().javaType,
            response
        ) as QueryConfigModel
    } catch (e: Throwable) {
        // Cancellation and network exceptions are rethrown unchanged; any other converter error,
        // including a failed cast, is wrapped in ConvertException together with the response.
        when (e) {
            is CancellationException -> throw e
            is NetException -> throw e
            else -> throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                e
            )
        }
    }
}
