/*
 * Builds and sends a POST request for a path and converts the response into a CheckSendMsgModel.
 * The caller's block runs first, then the global interceptor, and only then are the type binding
 * and the final request made. The steps match the price fetch except for the thread the call runs
 * on.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.room.dialog.room

import app.net.media.RequestTypeBinder

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.CheckSendMsgModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.RequestBuilder
import app.net.media.ConverterProvider
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

suspend fun CoroutineScope.postCheckSendMsg(
    path: String,
    tag: Any? = null,
    block: (RequestBuilder.() -> Unit)? = null,
): CheckSendMsgModel {
    // Cancellation is checked only here, before the request is prepared.
    coroutineContext.ensureActive()
    val request = RequestBuilder()
    request.setPath(path)
    request.setMethod(Method.POST)
    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.accept(request)
    // Binds the result type before building, so the converter receives it with the request.
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<CheckSendMsgModel>())
    val okRequest = request.buildRequest()
    // No dispatcher switch is made, so this blocking call holds the caller's thread until the
    // response or an I/O error arrives.
    val response = request.okHttpClient.newCall(okRequest).execute()
    // 取消和网络异常原样抛出，其余转换错误包装为 ConvertException
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<CheckSendMsgModel>().javaType, response) as CheckSendMsgModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
