/*
 * Performs a synchronous GET with the Net library and converts the response body to a nullable
 * String. Path, method, tag and the scope's exception handler are set first, then the caller's
 * block and the global request interceptor run in that order, so the interceptor sees the final
 * settings. The blocking execute call means callers dispatch it onto an IO dispatcher.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.requestText(
    path: String,
    tag: Any?,
    noinline block: RequestBuilder.() -> Unit = {},
): String? {
    // Throws immediately if the scope is already cancelled, before any request is built.
    ensureActive()

    return RequestBuilder().run {
        this@run.setPath(path)
        this@run.setMethod(Method.GET)
        this@run.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        this@run.setTag(tag)
        block.invoke(this@run)

        NetConfig.requestInterceptor?.accept(this)

        val type = typeOf<String?>()
        // The target type is bound to the request before building, and the same type is passed to
        // convert below.
        RequestTypeBinder.bindType(okHttpRequest, type)
        val request = buildRequest()
        val response = okHttpClient.newCall(request).execute()
        // Cancellation and network exceptions propagate unchanged; any other converter failure is
        // wrapped in a ConvertException that carries the response.
        try {
            ConverterProvider.converterOf(response.request).convert(type.javaType, response) as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }

    }
}
