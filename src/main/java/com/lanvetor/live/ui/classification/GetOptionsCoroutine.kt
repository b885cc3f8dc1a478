package com.lanvetor.live.ui.classification

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.GetOptionsModel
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

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.getOptionsCoroutine(
    path: String,
    tag: Any? = null,
    noinline block: (ApiRequest.() -> Unit)? = null
): GetOptionsModel {
    // Stop before building anything if the scope is already cancelled.
    ensureActive()
    val request: ApiRequest = RequestBuilder()
    request.url(path)
    request.method(Method.GET)
    request.exceptionHandler(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)

    // Runs after block, so the caller's settings are already on the request; nothing runs if it
    // yields null.
    OooO0O0_2.OooO00o.OooO()?.accept(request)
    // Record the expected response type on the request
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<GetOptionsModel>())

    val okHttpRequest = request.buildRequest()
    // This call blocks the current thread until the response arrives.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        // The type passed here must match the one bound above.
        ConverterProvider.converterOf(response.request)
            .convert(typeOf<GetOptionsModel>().javaType, response) as GetOptionsModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
