@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.splash

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.LoginModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Builds a POST to path and converts the response to LoginModel. The block runs after the
 * defaults, so it can override them. The global interceptor then sees the final builder.
 */
suspend fun CoroutineScope.postLoginModel(
    path: String,
    tag: Any?,
    block: (RequestBuilder2.() -> Unit)?,
): LoginModel {
    // A cancelled scope throws here, before any request is built or sent.
    coroutineContext.ensureActive()
    val request = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
    }
    // Binds the expected response type to the request before it is sent
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<LoginModel>())
    val okRequest = request.buildRequest()
    // OkHttp's execute() blocks the calling thread until the response arrives.
    val response = request.getOkHttpClient().newCall(okRequest).execute()
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<LoginModel>().javaType, response) as LoginModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
