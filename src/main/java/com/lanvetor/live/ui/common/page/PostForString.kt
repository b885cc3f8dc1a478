/*
 * Sends a POST request built with RequestBuilder2 on the IO dispatcher and returns the converted
 * response body as a String through DeferredWrapper. It follows the same order as getQueryConfig:
 * caller's builder, global interceptor, binding String as the expected type, then a blocking
 * execute and conversion.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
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
 * Because a fresh SupervisorJob becomes the parent, a failed post surfaces only at await and
 * leaves the calling scope running.
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.postForString(
    path: String,
    tag: Any? = null,
    builder: (RequestBuilder2.() -> Unit)? = null,
): Deferred<String> = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
    // 检查协程状态，如果已取消则抛出CancellationException
    coroutineContext.ensureActive()

    val request = RequestBuilder2()
    request.setPath(path)
    request.setMethod(Method.POST)
    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    builder?.invoke(request)
    NetConfig.requestInterceptor?.accept(request)
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())

    val okRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okRequest).execute()
    // Cancellation and NetException pass through as they are; any other converter error becomes a
    // ConvertException carrying the response.
    try {
        ConverterProvider.converterOf(response.request)
            .convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
})
