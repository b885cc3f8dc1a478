/*
 * Builds and runs a POST call in a separate async coroutine and returns its body converted to a
 * String, wrapped in DeferredWrapper. The builder first gets the path, method, exception handler
 * and tag. The caller's block then runs, followed by an optional hook. The String type is bound
 * just before the request is built. Conversion errors other than cancellation and NetException are
 * rewrapped as ConvertException with the response attached.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

// Runs the POST request on the IO dispatcher and converts the response body to a String.
@OptIn(ExperimentalStdlibApi::class)
inline fun CoroutineScope.netPost(
    url: String,
    tag: Any? = null,
    noinline builder: (RequestBuilder2.() -> Unit)? = null
): Deferred<String> = DeferredWrapper(
    async(Dispatchers.IO + SupervisorJob()) {
        // The added SupervisorJob replaces the scope's Job, so this coroutine is not a child of
        // the calling scope. This check throws if the coroutine is already cancelled, before any
        // work starts.
        coroutineContext.ensureActive()
        val builder2 = RequestBuilder2()
        builder2.setPath(url)
        builder2.setMethod(Method.POST)
        // The handler may be null if the context holds none.
        builder2.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        builder2.setTag(tag)
        // The caller's block runs after the defaults, so its settings are applied last.
        builder?.invoke(builder2)
        // The hook is invoked only if OooO0O0_2.OooO00o.OooO() returns non-null.
        OooO0O0_2.OooO00o.OooO()?.accept(builder2)
        RequestTypeBinder.bindType(builder2.okHttpRequest, typeOf<String>())
        val request = builder2.buildRequest()
        // execute() blocks the calling thread, which is why this coroutine runs on Dispatchers.IO.
        val response = builder2.okHttpClient.newCall(request).execute()
        try {
            ConverterProvider.converterOf(response.request)
                .convert(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            // Cancellation and NetException propagate unchanged rather than being wrapped.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
)
