package com.lanvetor.live.app.utils.room.manager

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException

/**
 * Sends a blocking POST request and converts the response body into a [String].
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified R> postString(
    url: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null,
): R {
    // Throws CancellationException before any request is built if the coroutine is already
    // cancelled.
    val currentCoro = coroutineContext.apply { ensureActive() }
    val builder = RequestBuilder2()
    builder.setPath(url)
    builder.setMethod(Method.POST)
    builder.setExceptionHandler(currentCoro[CoroutineExceptionHandler])
    builder.setTag(tag)
    block?.invoke(builder)
    // This runs after the caller's block, so a non-null result here sees and can override the
    // caller's params.
    OooO0O0_2.OooO00o.OooO()?.accept(builder)
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<String>())
    val request = builder.buildRequest()
    // execute() blocks the calling thread; callers run this on Dispatchers.IO.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request).convert(
            typeOf<String>().javaType,
            response
        ) as R
    } catch (e: CancellationException) {
        // Cancellation and network errors are rethrown unwrapped.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Other converter failures are wrapped with the response attached.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
