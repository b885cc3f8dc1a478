/*
 * Sends a POST to the given path and converts the reply into a TarotAddGiftsVerifyModel. The
 * builder gets the path, the scope's exception handler and the tag, then the caller's parameters,
 * then the global interceptor, and the call runs synchronously on the calling thread.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.TarotAddGiftsVerifyModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.tarotPost(
    url: String,
    tag: Any? = null,
    noinline setParams: (RequestBuilder2.() -> Unit)? = null,
): TarotAddGiftsVerifyModel {
    // Throws if the scope is already cancelled, so no request is sent.
    ensureActive()
    val requestBuilder = RequestBuilder2()
    requestBuilder.setPath(url)
    requestBuilder.setMethod(Method.POST)
    requestBuilder.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    requestBuilder.setTag(tag)
    setParams?.invoke(requestBuilder)
    // This runs after setParams, so the interceptor sees the caller's body.
    NetConfig.requestInterceptor?.accept(requestBuilder)
    RequestTypeBinder.bindType(requestBuilder.okHttpRequest, typeOf<TarotAddGiftsVerifyModel>())
    val request = requestBuilder.buildRequest()
    // execute blocks the thread until the reply arrives, which is why tarotNumClick runs this on
    // Dispatchers.IO.
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    // Converter failures other than cancellation and network errors are wrapped in a ConvertException
    try {
        val result: Any? = ConverterProvider.converterOf(response.request)
            .convert(typeOf<TarotAddGiftsVerifyModel>().javaType, response)
        // A result of another type fails this cast, and the last catch wraps that failure.
        return result as TarotAddGiftsVerifyModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
