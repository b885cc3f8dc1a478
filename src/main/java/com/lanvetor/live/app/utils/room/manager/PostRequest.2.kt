package com.lanvetor.live.app.utils.room.manager

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> CoroutineScope.postRequest(path: String, tag: Any? = null, noinline builder: (RequestBuilder2.() -> Unit)?): T {
    // Throws CancellationException if the scope is already cancelled, before any request is built.
    ensureActive()
    val requestBuilder = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        builder?.invoke(this)
        // Runs after the caller's builder, so it sees the final params. It is skipped when no
        // handler is returned.
        OooO0O0_2.OooO00o.OooO()?.onTransfer(this)
    }
    // 记录期望的返回类型, 供转换器解析
    RequestTypeBinder.bindType(requestBuilder.okHttpRequest, typeOf<T>())
    val request = requestBuilder.buildRequest()
    // This is a blocking call. The callers shown run it on Dispatchers.IO.
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    return try {
        ConverterProvider.converterOf(response.request).convert(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
