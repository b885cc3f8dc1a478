package com.lanvetor.live.app.utils.room.manager

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.RequestBuilder2
import com.drake.net.request.converter
import com.drake.net.request.setKType

// Builds a POST request, executes it synchronously and converts the body to a String.
@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.postRequest(
    url: String,
    tag: Any? = null,
    config: (RequestBuilder2.() -> Unit)? = null
): String {
    // A cancelled scope throws here, before any network work starts.
    coroutineContext.ensureActive()
    val request = RequestBuilder2().apply {
        path(url)
        method(Method.POST)
        coroutineExecutor(this@postRequest.coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        config?.invoke(this)
    }

    // The interceptor runs before the result type is set and the request is built.
    OooO0O0_2.OooO00o.OooO()?.accept(request)
    request.okHttpRequest.setKType(typeOf<String>())

    // execute() blocks the calling thread, so callers run this off the main thread.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    // Cancellation and network errors are rethrown unchanged. Any other converter failure is
    // wrapped in ConvertException with the response.
    return try {
        response.request.converter()
            .convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
