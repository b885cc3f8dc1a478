/*
 * Posts to the given path and returns the converted PkResultModel. The request is set up in a
 * fixed order: defaults, then the caller's block, then the interceptor. It is then bound to the
 * model type and executed on the current thread. Only conversion is guarded, and the catch order
 * decides which errors keep their own type.
 */
package com.lanvetor.live.ui.room

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.PkResultModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

// PkResult 请求
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postPkResult(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): PkResultModel {
    coroutineContext.ensureActive()
    val requestBuilder = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(this@postPkResult.coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
    }
    RequestTypeBinder.bindType(requestBuilder.okHttpRequest, typeOf<PkResultModel>())

    val request = requestBuilder.buildRequest()
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    return try {
        val converter = ConverterProvider.converterOf(response.request)
        // The same PkResultModel type is used here as in the binding above, so both describe the
        // same expected result.
        converter.convert(typeOf<PkResultModel>().javaType, response) as PkResultModel
    } catch (e: CancellationException) {
        // Cancellation is rethrown as is, ahead of the general catch, so it is never turned into a
        // ConvertException.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
