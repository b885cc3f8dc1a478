/*
 * Sends a POST built with RequestBuilder2 and returns the converted response body as a String. The
 * steps match the GET helpers: check for cancellation, apply the caller's block, run the global
 * interceptor, bind String as the target type, execute on the calling thread, then convert.
 */
package com.lanvetor.live.ui.common.foot

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * 发送 POST 请求，返回字符串结果
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun PostString(
    path: String,
    tag: Any? = null, noinline block: (RequestBuilder2.() -> Unit)?
): String {
    currentCoroutineContext().ensureActive()
    val builder = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(currentCoroutineContext()[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.accept(builder)
    // Binding String tells the converter which type to produce for this request.
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<String>())
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Errors other than cancellation and NetException are rewrapped, so callers handle a
        // single converter exception type.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
