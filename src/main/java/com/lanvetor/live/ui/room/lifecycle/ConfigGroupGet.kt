/*
 * Makes one blocking GET that returns a ConfigGroupModel. The request is built in a fixed order:
 * defaults first, then the caller's block, then a hook, then the result type. The response is then
 * parsed by the converter picked for that request.
 */
package com.lanvetor.live.ui.room.lifecycle

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.ConfigGroupModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 封装get请求
 * @param path 接口地址
 * @param tag 便于同一类型接口的异常获取
 * @param block 可在其中使用builder对请求参数、方法等进行修改
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.configGroupGet(
    path: String,
    tag: Any? = null,
    block: (RequestBuilder.() -> Unit)? = null,
): ConfigGroupModel {
    // Throws at once if the scope is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val apiRequest = RequestBuilder().apply {
        this.setPath(path)
        setMethod(Method.GET)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        this.setTag(tag)
        // Runs after the defaults, so the caller can override path, method or tag.
        block?.invoke(this)
        // If this call returns a value, that value gets the builder after the caller's block, so
        // it sees those changes and can override them.
        OooO0O0_2.OooO00o.OooO()?.accept(this)
        // Records the expected result type on the request before the request is built.
        RequestTypeBinder.bindType(okHttpRequest, typeOf<ConfigGroupModel>())
    }
    val request = apiRequest.buildRequest()
    // execute() blocks the current thread, so callers should run this on a dispatcher that allows
    // blocking, such as Dispatchers.IO.
    val response = apiRequest.okHttpClient.newCall(request).execute()
    // Cancellation and NetException pass through unchanged. Any other converter failure is wrapped
    // in a ConvertException that keeps the response.
    return try {
        val converter = ConverterProvider.converterOf(response.request)
        converter.convert(typeOf<ConfigGroupModel>().javaType, response) as ConfigGroupModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (throwable: Throwable) {
        throw ConvertException(
            response,
            "An unexpected error occurred in the converter",
            throwable
        )
    }
}
