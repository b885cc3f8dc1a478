/*
 * delFootCoroutine clears either user or room footprints with a GET, then marks the matching state
 * as Refreshing. getRequest is the shared GET helper. It configures a RequestBuilder with the
 * path, the context's exception handler and the tag, then applies the caller's block and then the
 * global interceptor. It executes the call synchronously and converts the body to the reified type
 * T.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.common.foot

import app.effects.LoadState2
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

suspend fun FootListVm.delFootCoroutine(scope: CoroutineScope, type: Int) {
    // A type of 1 clears user footprints. Any other value, including 0, clears room footprints.
    if (type != 1){
        DeferredWrapper(scope.async(Dispatchers.IO + SupervisorJob()) {
            getRequest<String>("api/v1/userFootPrint/cleanRoomFoot", null, null)
        }).await()
        // The state changes only after the request succeeds, because an exception from await skips
        // this line.
        roomFootState.value = LoadState2.Refreshing
    }else{
        DeferredWrapper(scope.async(Dispatchers.IO + SupervisorJob()) {
            getRequest<String>("api/v1/userFootPrint/cleanUserFoot", null, null)
        }).await()
        userFootState.value = LoadState2.Refreshing
    }

}

// Builds and executes a GET request, converting the response body to T.
suspend inline fun <reified T> CoroutineScope.getRequest(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder.() -> Unit)? = null
): T {
    // Checking cancellation first avoids starting network work for a coroutine that is already
    // cancelled.
    coroutineContext.ensureActive()
    val request = RequestBuilder().apply {
        setPath(path)
        setMethod(Method.GET)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        // The interceptor runs after the caller's block, so it sees the final parameters.
        NetConfig.requestInterceptor?.accept(this)
    }
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<T>())
    // execute() blocks the current thread, which is why the callers above run it on
    // Dispatchers.IO.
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
