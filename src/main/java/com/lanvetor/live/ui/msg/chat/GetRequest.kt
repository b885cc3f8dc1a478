/*
 * Runs a GET through the app's RequestBuilder and returns the response body converted to a String.
 * The builder gets its defaults, then the caller's block, then the global interceptor, so each
 * later step can override the earlier ones.
 */
package com.lanvetor.live.ui.msg.chat

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.getRequest(url: String, tag: Any?, block: (RequestBuilder.() -> Unit)?): String {
    // Throws at once if the scope's job is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val it = RequestBuilder().apply {
        setPath(url)
        setMethod(Method.GET)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // Runs after the defaults, so the caller can replace path, method or tag, and before the
        // interceptor, which sees those changes.
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
        RequestTypeBinder.bindType(okHttpRequest, typeOf<String>())
    }
    val request = it.buildRequest()
    // OkHttp's execute() is synchronous and blocks the current thread until the response arrives.
    val response = it.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request).convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        // Cancellation and network errors pass through unchanged; any other converter failure is
        // wrapped with the response.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
