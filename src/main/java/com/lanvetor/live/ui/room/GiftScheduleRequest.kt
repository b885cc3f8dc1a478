/*
 * Sends one POST to the given path and returns the response body converted into a
 * GiftScheduleModel. The builder takes defaults first, then the caller's block, then the global
 * interceptor, so each later step can overwrite the earlier ones. The model type is bound to the
 * request before it is built and sent. After a response arrives, failures reach the caller either
 * unchanged or wrapped in ConvertException.
 */
package com.lanvetor.live.ui.room

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.GiftScheduleModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

// GiftSchedule 请求
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postGiftSchedule(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): GiftScheduleModel {
    // Stops before any work if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val requestBuilder = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(this@postGiftSchedule.coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // Runs after the defaults, so the caller can replace the path, method or tag set above.
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
    }
    RequestTypeBinder.bindType(requestBuilder.okHttpRequest, typeOf<GiftScheduleModel>())

    val request = requestBuilder.buildRequest()
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    return try {
        val converter = ConverterProvider.converterOf(response.request)
        converter.convert(typeOf<GiftScheduleModel>().javaType, response) as GiftScheduleModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
