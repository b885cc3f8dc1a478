/*
 * Sends a POST request and returns the response body converted to a String, running in the
 * caller's coroutine.
 */
package com.lanvetor.live.ui.common.page

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
private suspend fun postString(
    path: String,
    tag: Any? = null,
    block: (RequestBuilder2.() -> Unit)? = null
): String {
    // Fails fast if the coroutine is already cancelled before any request is built.
    coroutineContext.ensureActive()
    val builder = RequestBuilder2()
    builder.setPath(path)
    builder.setMethod(Method.POST)
    builder.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    builder.setTag(tag)
    // The caller's block runs after the defaults, so it can override path, method, handler or tag.
    if (block != null) builder.block()
    // Let the globally configured interceptor adjust the request, if there is one.
    OooO0O0_2.OooO00o.OooO()?.accept(builder)
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<String>())
    val request = builder.buildRequest()
    // execute blocks the current thread until the response arrives.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
