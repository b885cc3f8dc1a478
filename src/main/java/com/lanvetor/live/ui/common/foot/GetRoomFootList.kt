/*
 * Performs a blocking GET and decodes the body as a BaseList of FootPrintRoomFootModel. The
 * caller's block adds query parameters first, and then the global request interceptor sees the
 * finished builder. The target type is bound to the request so the converter can look it up.
 * Cancellation and NetException pass through unchanged, while any other converter failure is
 * wrapped in a ConvertException that carries the response.
 */
package com.lanvetor.live.ui.common.foot

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.FootPrintRoomFootModel
import com.lanvetor.live.models.base.BaseList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * 房间浏览记录
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun GetRoomFootList(
    path: String,
    tag: Any? = null, noinline block: (RequestBuilder.() -> Unit)?
): BaseList<FootPrintRoomFootModel> {
    // Stops before any network work if the calling coroutine is already cancelled.
    currentCoroutineContext().ensureActive()
    val builder = RequestBuilder().apply {
        setPath(path)
        setMethod(Method.GET)
        setExceptionHandler(currentCoroutineContext()[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.accept(builder)
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<BaseList<FootPrintRoomFootModel>>())
    val request = builder.buildRequest()
    // execute() blocks the current thread, so callers run this on an IO dispatcher, as
    // roomFootLoadData does.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(
                typeOf<BaseList<FootPrintRoomFootModel>>().javaType, response
            ) as BaseList<FootPrintRoomFootModel>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
