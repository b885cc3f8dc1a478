/*
 * Builds a POST through RequestBuilder2, runs it synchronously on the caller's thread, and returns
 * the body as a String from the request's registered converter.
 */
package com.lanvetor.live.ui.login

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 同步执行 POST 请求，并将响应转换为 String。
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun postRequest(
    scope: CoroutineScope,
    api: String,
    tag: Any? = null,
    block: (RequestBuilder2.() -> Unit)? = null,
): String {
    // Fails fast with CancellationException if the scope is already cancelled, before any request
    // is built.
    scope.coroutineContext.ensureActive()
    val request = RequestBuilder2()
    request.setPath(api)
    request.setMethod(Method.POST)
    request.setExceptionHandler(scope.coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    // Runs after the caller's block, so whatever this hook applies comes last.
    OooO0O0_2.OooO()?.accept(request)
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())
    val okRequest = request.buildRequest()
    // OkHttp's blocking execute(): the coroutine does not suspend here, so cancellation is not
    // seen while waiting.
    val response = request.okHttpClient.newCall(okRequest).execute()
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation and NetException pass through unchanged above; any other converter failure
        // is wrapped with the response attached.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
