/*
 * Fetches user browsing history with a synchronous GET and returns it as a BaseList of
 * UserHistoryModel. It follows the same build, intercept, bind-type, execute and convert sequence
 * as the room variant and differs only in the model type it binds and casts to.
 */
package com.lanvetor.live.ui.common.foot

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.UserHistoryModel
import com.lanvetor.live.models.base.BaseList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * 用户浏览记录
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun GetUserFootList(
    path: String,
    tag: Any? = null, noinline block: (RequestBuilder.() -> Unit)?
): BaseList<UserHistoryModel> {
    currentCoroutineContext().ensureActive()
    val builder = RequestBuilder().apply {
        setPath(path)
        setMethod(Method.GET)
        // Carries any CoroutineExceptionHandler from the caller's context into the request; the
        // value is null when the context has none.
        setExceptionHandler(currentCoroutineContext()[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    // The interceptor runs after the caller's block, so it can read or override the parameters
    // that block set.
    NetConfig.requestInterceptor?.accept(builder)
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<BaseList<UserHistoryModel>>())
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(
                typeOf<BaseList<UserHistoryModel>>().javaType, response
            ) as BaseList<UserHistoryModel>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Wrapping keeps the response attached to the error raised by this call.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
