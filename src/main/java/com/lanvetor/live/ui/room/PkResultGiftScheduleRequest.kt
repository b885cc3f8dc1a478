/*
 * Issues a POST to the given path and returns the body as a GiftScheduleModel. It checks for
 * cancellation, fills the builder and binds the type. It then blocks on the OkHttp call and hands
 * the response to the converter picked for its request. Converter errors other than cancellation
 * and NetException are wrapped together with the response.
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

// PkResultGiftSchedule 请求
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postPkResultGiftSchedule(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): GiftScheduleModel {
    coroutineContext.ensureActive()
    val requestBuilder = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        // Passes on the scope's CoroutineExceptionHandler, or null when the context holds none.
        setExceptionHandler(this@postPkResultGiftSchedule.coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
    }
    RequestTypeBinder.bindType(requestBuilder.okHttpRequest, typeOf<GiftScheduleModel>())

    val request = requestBuilder.buildRequest()
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    return try {
        val converter = ConverterProvider.converterOf(response.request)
        // If the converter yields another type, the cast throws ClassCastException, and the last
        // catch wraps it in ConvertException.
        converter.convert(typeOf<GiftScheduleModel>().javaType, response) as GiftScheduleModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
