/*
 * Sends an HTTP request inside the caller's coroutine and converts the response to a reified type.
 * oneKeyLoginPost fixes the method to POST and hands off to url. url fills a RequestBuilder2 in
 * this order: path, method, the coroutine's exception handler, tag, the caller's block, then the
 * global interceptor. It then records T on the request and executes it. Converter failures other
 * than cancellation and NetException are wrapped in ConvertException.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.app.net.constants

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * A `POST` request.
 */
suspend inline fun <reified T> CoroutineScope.oneKeyLoginPost(
    url: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): T = url(url, Method.POST, tag, block)

/**
 * Builds the request, hands it to the configured request interceptor, executes it on the
 * calling thread and converts the response to [T].
 */
suspend inline fun <reified T> CoroutineScope.url(
    url: String,
    method: Method,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): T {
    // Stops before any work if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    return RequestBuilder2().run {
        setPath(url)
        setMethod(method)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        // Runs after the caller's block, so the interceptor sees and can change parameters the
        // caller set.
        NetConfig.requestInterceptor?.accept(this)
        val typeOfT = typeOf<T>()
        // Must come before buildRequest so that the built request carries T's type.
        RequestTypeBinder.bindType(okHttpRequest, typeOfT)
        val request = buildRequest()
        // execute() blocks the current thread, which is why callers run this on Dispatchers.IO.
        val response = okHttpClient.newCall(request).execute()
        try {
            return ConverterProvider.converterOf(response.request)
                .convert(typeOfT.javaType, response) as T
        } catch (cause: CancellationException) {
            // Cancellation and network errors pass through unwrapped.
            throw cause
        } catch (cause: NetException) {
            throw cause
        } catch (cause: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", cause)
        }
    }
}
