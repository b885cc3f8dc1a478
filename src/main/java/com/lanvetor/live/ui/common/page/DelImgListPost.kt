/*
 * Builds one POST request, runs it blocking on the calling thread, and converts the response to a
 * String. The caller's block configures the builder before the global interceptor sees it, and the
 * String type is bound before the request is built.
 */
package com.lanvetor.live.ui.common.page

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
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.delImgListPost(url: String, tag: Any?, block: (RequestBuilder2.() -> Unit)?): String {
    // Throws at once if the coroutine is already cancelled, so no request is sent.
    coroutineContext.ensureActive()
    val response = RequestBuilder2().also { builder ->
        builder.setPath(url) // 设置URL
        builder.setMethod(Method.POST)
        builder.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        builder.setTag(tag)
        block?.invoke(builder)  // 用户自定义配置
        NetConfig.requestInterceptor?.accept(builder) // 调用请求拦截器
    }.let {
        RequestTypeBinder.bindType(it.okHttpRequest, typeOf<String>())
        val request = it.buildRequest()
        it.okHttpClient.newCall(request).execute()
    }
    // Errors from execute above escape unwrapped; here cancellation and NetException pass through,
    // and anything else becomes a ConvertException carrying the response.
    try {
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
