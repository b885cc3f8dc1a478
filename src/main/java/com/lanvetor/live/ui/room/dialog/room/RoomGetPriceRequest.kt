/*
 * Runs a blocking POST to the given path on the calling thread and converts the response into a
 * RoomGetPriceModel. The builder is set up in a fixed order: path, method, the scope's exception
 * handler and the tag, then the caller's block, then the global request interceptor. Because of
 * that order, the block can override the defaults and the interceptor sees the caller's changes.
 */
package com.lanvetor.live.ui.room.dialog.room

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.RoomGetPriceModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.postRoomGetPrice(url: String, tag: Any?, block: (RequestBuilder2.() -> Unit)?): RoomGetPriceModel {
    // Fails at once if the scope is already cancelled, before any request is built or sent.
    coroutineContext.ensureActive()
    val request = RequestBuilder2()
    request.setPath(url)
    request.setMethod(Method.POST)
    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.accept(request)
    // Records the expected result type on the request before it is built, using the same type that
    // the conversion below casts to.
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<RoomGetPriceModel>())
    val okHttpRequest = request.buildRequest()
    // OkHttp's execute() blocks until the response arrives, so this function must not run on the
    // main thread.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    // 取消与网络异常原样抛出，其余转换错误包装为 ConvertException
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<RoomGetPriceModel>().javaType, response) as RoomGetPriceModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // The response is attached to the wrapped error so callers can inspect what failed to
        // convert.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
