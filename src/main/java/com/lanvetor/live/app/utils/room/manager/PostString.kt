/*
 * Two POST helpers that build a RequestBuilder2, let the caller's block and then an interceptor
 * adjust it, execute it synchronously through OkHttp and convert the body with a converter taken
 * from the request. The extension runs on the IO dispatcher under its own SupervisorJob and
 * returns a wrapped Deferred. The suspend version runs on the caller's context. Both rethrow
 * cancellation and NetException and wrap other converter failures in ConvertException.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.request.setKType

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2

import com.drake.net.request.converter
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
import com.drake.net.OooO0O0_2
import app.net.media.ConverterProvider
import app.net.media.RequestTypeBinder

/**
 * Sends a POST request on the IO dispatcher and converts the response body to [M].
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.postString(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): Deferred<M> = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
    // Checks for cancellation before any work, so a scope cancelled before the block starts sends
    // no request.
    ensureActive()
    val request = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
    }
    block?.invoke(request)
    // The interceptor runs after the caller's block, so it sees the caller's settings and can
    // override them.
    NetConfig.requestInterceptor?.accept(request)
    request.okHttpRequest.setKType(typeOf<M>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks the IO thread until a response arrives; errors thrown here are outside the
    // try below and are not wrapped.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        response.request.converter().convert(typeOf<M>().javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
})

/**
 * Sends a blocking POST request and converts the response body into a [String].
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified R> postString(
    url: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null,
): R {
    // Only checks that the caller is still active; the execute call below still blocks whatever
    // thread the caller is running on.
    val currentCoro = kotlin.coroutines.coroutineContext.apply { ensureActive() }
    val builder = RequestBuilder2()
    builder.setPath(url)
    builder.setMethod(Method.POST)
    builder.setExceptionHandler(currentCoro[CoroutineExceptionHandler])
    builder.setTag(tag)
    block?.invoke(builder)
    OooO0O0_2.OooO00o.OooO()?.accept(builder)
    // The bound and converted type is String whatever R is; the converted value is then cast to R.
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<String>())
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request).convert(
            typeOf<String>().javaType,
            response
        ) as R
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
