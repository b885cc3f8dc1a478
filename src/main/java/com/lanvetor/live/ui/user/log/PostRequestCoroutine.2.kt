package com.lanvetor.live.ui.user.log

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Builds a POST request, executes it synchronously and converts the response body to [T]. */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified T> CoroutineScope.PostRequestCoroutine(
    path: String,
    tag: Any?,
    noinline block: (RequestBuilder2.() -> Unit)?
): T {
    // A cancelled scope fails here, before any request is built or sent.
    ensureActive()
    return RequestBuilder2().apply {
        this.setPath(path)
        this.setMethod(Method.POST)
        this.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        this.setTag(tag)
        // Caller parameters go in before the interceptor, so the interceptor sees them.
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
        // Ties the builder's response type to T so the converter produces T.
        RequestTypeBinder.bindType(okHttpRequest, typeOf<T>())
    }.run {
        val request = buildRequest()
        // execute() blocks the calling thread; callers run this on Dispatchers.IO.
        val response = getClient().newCall(request).execute()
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
