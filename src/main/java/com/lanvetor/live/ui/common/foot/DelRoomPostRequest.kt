/*
 * Sends a POST through RequestBuilder2 and converts the response body to the reified type T. It
 * follows the same steps as the GET helper. It first checks cancellation, then applies the
 * caller's block before the global interceptor. It binds T to the request, executes the call
 * synchronously, and wraps converter errors other than cancellation or NetException in a
 * ConvertException.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.common.foot

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Builds and executes a POST request, converting the response body to T.
suspend inline fun <reified T> CoroutineScope.delRoomPostRequest(
    path: String?,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): T {
    coroutineContext.ensureActive()
    val request = RequestBuilder2().apply {
        // The path is nullable here and is handed to setPath as given.
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
    }
    // T is bound before the call is built and executed.
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<T>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        ConverterProvider.converterOf(response.request)
            .convert(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
