/*
 * Runs a GET request on the IO dispatcher and hands back its body converted to QueryConfigModel,
 * wrapped in DeferredWrapper. The caller's builder block runs first, then the global NetConfig
 * interceptor, and only then is the expected type bound, the request built and executed
 * synchronously.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.QueryConfigModel
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import app.net.media.ConverterProvider
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

/**
 * The SupervisorJob in the async context replaces the scope's job as parent, so a failure here
 * reaches the caller only through await and does not cancel the calling scope.
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.getQueryConfig(
    path: String,
    tag: Any? = null,
    builder: (RequestBuilder.() -> Unit)? = null,
): Deferred<QueryConfigModel> = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
    // 检查协程状态，如果已取消则抛出CancellationException
    coroutineContext.ensureActive()

    val request = RequestBuilder()
    request.setPath(path)
    request.setMethod(Method.GET)
    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    builder?.invoke(request)
    NetConfig.requestInterceptor?.accept(request)
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<QueryConfigModel>())

    val okRequest = request.buildRequest()
    // execute() sits outside the try, so call errors propagate unwrapped; only converter errors
    // other than cancellation and NetException become ConvertException.
    val response = request.okHttpClient.newCall(okRequest).execute()
    try {
        ConverterProvider.converterOf(response.request)
            .convert(typeOf<QueryConfigModel>().javaType, response) as QueryConfigModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
})
