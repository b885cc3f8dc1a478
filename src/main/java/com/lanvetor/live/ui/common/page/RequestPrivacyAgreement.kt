/*
 * Builds a GET request, lets the global interceptor adjust it, runs it synchronously on OkHttp and
 * turns the response into a nullable String with the request's converter.
 */
package com.lanvetor.live.ui.common.page

import app.net.media.RequestBuilder
import com.drake.net.request.converter
import com.drake.net.request.setKType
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

/** 请求隐私政策 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.requestPrivacyAgreement(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder.() -> Unit)? = null,
): String? {
    // Throws at once if the coroutine is already cancelled, before anything is built or sent.
    coroutineContext.ensureActive()
    val request = RequestBuilder().apply {
        setPath(path)
        setMethod(Method.GET)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // The caller's block runs after path and method are set, so it can add parameters such as
        // configName.
        block?.invoke(this)
    }
    // The interceptor runs after the caller's block, so it sees the caller's parameters.
    NetConfig.requestInterceptor?.accept(request)
    // Stores the target type so the converter knows to produce String?.
    request.okHttpRequest.setKType(typeOf<String?>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks the thread; both callers here run it on Dispatchers.IO.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        response.request.converter().convert(typeOf<String?>().javaType, response) as String?
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
