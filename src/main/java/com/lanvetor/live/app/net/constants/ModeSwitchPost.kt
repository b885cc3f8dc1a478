/*
 * Runs a blocking POST to the given path and converts the reply into the reified type T. The steps
 * are the same as the other post helpers: check that the coroutine is active, configure a
 * RequestBuilder2, pass it to an optional TransferCallback, bind typeOf<T>() to the request, build
 * and execute it, then convert.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.app.net.constants

import app.net.media.RequestTypeBinder

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import app.net.TransferCallback
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

suspend inline fun <reified T> CoroutineScope.modeSwitchPost(
        path: String,
        tag: Any? = null,
        noinline block: (RequestBuilder2.() -> Unit)? = null
): T {
    coroutineContext.ensureActive()//Compliant with the lifecycle of coroutines
    val builder = RequestBuilder2()
    builder.setPath(path)
    builder.setMethod(Method.POST)
    builder.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    builder.setTag(tag)
    // The caller's block runs after path, method, handler and tag are set, so it can override any
    // of them before logging and building.
    block?.invoke(builder)
    val logger: TransferCallback? = OooO0O0_2.OooO00o.OooO()
    logger?.accept(builder)
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<T>())
    val request = builder.buildRequest()
    // Exceptions from execute() are thrown outside the try below and are not wrapped.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request)
                .convert(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
