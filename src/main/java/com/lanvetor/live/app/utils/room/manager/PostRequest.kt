/*
 * Fills in a request builder, binds the expected result type and then runs the call. The builder
 * gets its defaults first, then the caller's block, then the hook returned by
 * OooO0O0_2.OooO00o.OooO() when that is not null. The type must be bound before buildRequest, so
 * the converter can read it from the request.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

// Builds a POST request, executes it synchronously and converts the body to T (String when the
// caller wants the raw text).
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> CoroutineScope.postRequest(path: String, tag: Any? = null, noinline builder: (RequestBuilder2.() -> Unit)?): T {
    // If the scope is already cancelled, this throws before any request is built.
    ensureActive()
    val requestBuilder = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // The caller's settings run after the defaults, so they can replace them, but the hook
        // below can still change them.
        builder?.invoke(this)
        OooO0O0_2.OooO00o.OooO()?.accept(this)
    }
    // 记录期望的返回类型, 供转换器解析
    RequestTypeBinder.bindType(requestBuilder.okHttpRequest, typeOf<T>())
    val request = requestBuilder.buildRequest()
    // execute() blocks the current thread until the response arrives; it does not suspend.
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    // Cancellation and NetException pass through unchanged. Any other converter error is wrapped
    // in a ConvertException that carries the response.
    return try {
        ConverterProvider.converterOf(response.request).convert(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
