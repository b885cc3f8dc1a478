/*
 * Sends a POST request synchronously and returns the response converted to a String. The order of
 * setup matters: the path, the method, the context's CoroutineExceptionHandler and the tag come
 * first, the caller's block can then override any of them, and the global interceptor runs last on
 * the final state. Binding String as the expected type lets the converter selected from
 * response.request produce text.
 */
package com.lanvetor.live.ui.room

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postString(path: String, tag: Any? = null, noinline block: ((RequestBuilder2) -> Unit)? = null): String {
    coroutineContext.ensureActive()
    return RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        // Runs after the caller's block, so it sees and can change everything the block set.
        NetConfig.requestInterceptor?.accept(this)
    }.also {
        RequestTypeBinder.bindType(it.okHttpRequest, typeOf<String>())
    }.let {
        val request = it.buildRequest()
        val response = it.okHttpClient.newCall(request).execute()
        try {
            ConverterProvider.converterOf(response.request).convert(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (throwable: Throwable) {
            // Only unexpected errors are wrapped here, so cancellation and NetException keep their
            // own types for the caller.
            throw ConvertException(response, "An unexpected error occurred in the converter", throwable)
        }
    }
}
