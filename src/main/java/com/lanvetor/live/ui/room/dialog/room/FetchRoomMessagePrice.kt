/*
 * Builds a POST request for a path and lets the caller's block and then the global interceptor
 * adjust it. It binds the result type, runs the call on an IO thread and converts the response
 * into a RoomGetPriceModel. Each step reads the request as the step before left it.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.room.dialog.room

import app.net.media.RequestTypeBinder

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.RoomGetPriceModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.net.media.RequestBuilder2
import app.net.media.ConverterProvider
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

suspend fun CoroutineScope.fetchRoomMessagePrice(
    path: String,
    tag: Any? = null,
    block: (RequestBuilder2.() -> Unit)? = null,
): RoomGetPriceModel {
    // Throws at once if the coroutine is already cancelled, so no request is built.
    coroutineContext.ensureActive()
    val request = RequestBuilder2()
    request.setPath(path)
    request.setMethod(Method.POST)
    // This is null when the context holds no handler.
    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    // Runs before the interceptor, so the interceptor sees whatever the block set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.accept(request)
    // The expected model type is attached before building, so the built request carries it into
    // conversion.
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<RoomGetPriceModel>())
    val okRequest = request.buildRequest()
    // The blocking call runs on an IO thread, so a main-thread caller is not held up.
    val response = withContext(Dispatchers.IO) { request.okHttpClient.newCall(okRequest).execute() }
    // 取消和网络异常原样抛出，其余转换错误包装为 ConvertException
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<RoomGetPriceModel>().javaType, response) as RoomGetPriceModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
