/*
 * Sends a POST request built with RequestBuilder2, runs it with OkHttp's blocking execute on the
 * calling thread, and turns the response into a value with the converter ConverterProvider chooses
 * for that request. The class always yields String? and applies the hook returned by
 * OooO0O0_2.OooO00o.OooO(). The reified extension does the same for any T and uses
 * NetConfig.requestInterceptor instead. Both check cancellation before building the request and
 * run the caller's block before the hook, so the hook sees the caller's settings.
 * CancellationException and NetException pass through unchanged, while any other converter failure
 * is wrapped in ConvertException.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.user.log

import com.drake.net.NetConfig
import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf
import kotlin.reflect.javaType

internal class PostRequestCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: (RequestBuilder2.() -> Unit)?
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): String? {
        // Throws CancellationException if the scope is already cancelled, so no request is built
        // or sent.
        scope.coroutineContext.ensureActive()
        val requestBuilder = RequestBuilder2().apply {
            setPath(path)
            setMethod(Method.POST)
            setExceptionHandler(scope.coroutineContext[CoroutineExceptionHandler])
            setTag(this@PostRequestCoroutine.tag)
            this@PostRequestCoroutine.block?.invoke(this)
            OooO0O0_2.OooO00o.OooO()?.accept(this)
            // The result type is bound last, after the caller's block and the hook have finished
            // changing the builder.
            RequestTypeBinder.bindType(okHttpRequest, typeOf<String?>())
        }
        val request = requestBuilder.buildRequest()
        val response = requestBuilder.okHttpClient.newCall(request).execute()
        try {
            return ConverterProvider.converterOf(response.request)
                .convert(typeOf<String?>().javaType, response) as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Wrapping the failure keeps the response attached to the error that callers receive.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}

/** Builds a POST request, executes it synchronously and converts the response body to [T]. */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified T> CoroutineScope.PostRequestCoroutine(
    path: String,
    tag: Any?,
    noinline block: (RequestBuilder2.() -> Unit)?
): T {
    ensureActive()
    return RequestBuilder2().apply {
        this.setPath(path)
        this.setMethod(Method.POST)
        this.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        this.setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
        RequestTypeBinder.bindType(okHttpRequest, typeOf<T>())
    }.run {
        val request = buildRequest()
        val response = okHttpClient.newCall(request).execute()
        try {
            ConverterProvider.converterOf(response.request).convert(typeOf<T>().javaType, response) as T
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
