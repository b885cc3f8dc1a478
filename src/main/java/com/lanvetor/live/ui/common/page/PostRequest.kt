/*
 * Runs a POST request and returns the converted response body as a String. The RequestBuilder2 is
 * configured with the path, POST, the context's exception handler and the tag, and then the
 * caller's block adds parameters or overrides settings. Next, the global interceptor sees the
 * request. String is then bound as the target type before the OkHttp request is built and executed
 * synchronously. The converter is chosen from the response's request.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import app.net.media.RequestBuilder2
import app.net.media.ConverterProvider
import app.net.media.RequestTypeBinder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postRequest(
    path: String? = null,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null,
): String {
    // If the scope is already cancelled, this throws CancellationException before any request is
    // built or sent.
    ensureActive()
    val request = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.accept(request)
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())
    val httpRequest = request.buildRequest()
    // The call blocks the calling thread until the server responds, so the fragment wraps it in
    // async on Dispatchers.IO.
    val response = request.okHttpClient.newCall(httpRequest).execute()
    return try {
        ConverterProvider.converterOf(response.request).convert(
            typeOf<String>().javaType,
            response
        ) as String
    } catch (e: Throwable) {
        // Cancellation and network exceptions propagate unchanged; anything else from the
        // converter or the String cast becomes a ConvertException that carries the response.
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
