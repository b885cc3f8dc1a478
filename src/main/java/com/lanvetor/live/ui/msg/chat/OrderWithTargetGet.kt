/*
 * Runs a GET request on the calling thread and turns the response into a MineOrderWithTargetModel.
 * The builder gets the path, the GET method, the scope's CoroutineExceptionHandler and the tag.
 * The caller's block and then the global request interceptor may change these settings. The model
 * type is bound to the request before it is built and executed.
 */
package com.lanvetor.live.ui.msg.chat

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.MineOrderWithTargetModel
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
import okhttp3.Request
import okhttp3.Response

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.orderWithTargetGet(
    path: String,
    tag: Any? = null,
    block: (ApiRequest.() -> Unit)?
): MineOrderWithTargetModel {
    // Throws CancellationException right away if the scope is already cancelled, so no network
    // call is made.
    coroutineContext.ensureActive()
    val apiRequest: ApiRequest = RequestBuilder().apply {
        setPath(path)
        setMethod(Method.GET)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
    }
    RequestTypeBinder.bindType(apiRequest.okHttpRequest, typeOf<MineOrderWithTargetModel>())
    val request: Request = apiRequest.buildRequest()
    val response: Response = apiRequest.okHttpClient.newCall(request).execute()
    try {
        // The converter is looked up from the response's request, which is the request that had
        // the model type bound to it.
        return ConverterProvider.converterOf(response.request)
            .convert(typeOf<MineOrderWithTargetModel>().javaType, response) as MineOrderWithTargetModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation and NetException pass through unchanged; any other error, including a
        // ClassCastException or NullPointerException from the cast, is wrapped with the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
