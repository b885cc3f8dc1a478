/*
 * Runs a GET request on the calling thread and turns the response into a String. A RequestBuilder
 * gets the path, the GET method, the scope's CoroutineExceptionHandler and the tag. The caller's
 * block and then the global interceptor may change these settings. Next the String type is bound
 * to the request, the request is built and executed, and the converter chosen for the response's
 * request produces the result.
 */
package com.lanvetor.live.ui.msg.chat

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
import app.net.media.ApiRequest
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import okhttp3.Request
import okhttp3.Response

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.followUserGet(
    path: String,
    tag: Any? = null,
    block: (ApiRequest.() -> Unit)?
): String {
    // Throws CancellationException before any request is built if the scope is already cancelled.
    coroutineContext.ensureActive()
    val apiRequest: ApiRequest = RequestBuilder().apply {
        setPath(path)
        setMethod(Method.GET)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        // The interceptor runs after the caller's block, so it can override the settings that
        // block made.
        NetConfig.requestInterceptor?.accept(this)
    }
    RequestTypeBinder.bindType(apiRequest.okHttpRequest, typeOf<String>())
    val request: Request = apiRequest.buildRequest()
    val response: Response = apiRequest.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure, including a failed cast to String, is wrapped together with
        // the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
