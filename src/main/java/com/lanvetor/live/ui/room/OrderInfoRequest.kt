/*
 * Posts to the given path and converts the response body into a DispatchInfoModel. A
 * RequestBuilder2 is configured, bound to the expected type, then built and executed
 * synchronously. The converter is chosen from the request carried by the response. Cancellation
 * and NetException pass through untouched, and anything else thrown while converting becomes a
 * ConvertException.
 */
package com.lanvetor.live.ui.room

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.DispatchInfoModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

// OrderInfo 请求
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postOrderInfo(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): DispatchInfoModel {
    coroutineContext.ensureActive()
    val requestBuilder = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(this@postOrderInfo.coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        // The global interceptor runs last, so it sees and may alter whatever the caller's block
        // set.
        NetConfig.requestInterceptor?.accept(this)
    }
    RequestTypeBinder.bindType(requestBuilder.okHttpRequest, typeOf<DispatchInfoModel>())

    val request = requestBuilder.buildRequest()
    // execute() blocks the calling thread until the response returns, and errors thrown here are
    // outside the try, so they are not wrapped.
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    return try {
        val converter = ConverterProvider.converterOf(response.request)
        converter.convert(typeOf<DispatchInfoModel>().javaType, response) as DispatchInfoModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
