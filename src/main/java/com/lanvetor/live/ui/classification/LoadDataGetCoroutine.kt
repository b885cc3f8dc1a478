package com.lanvetor.live.ui.classification

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.base.BaseList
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
suspend inline fun CoroutineScope.loadDataGetCoroutine(
    path: String,
    tag: Any? = null,
    noinline block: (ApiRequest.() -> Unit)? = null
): BaseList<LabelPlayerListModel> {
    // Stop before building anything if the scope is already cancelled.
    ensureActive()
    val request: ApiRequest = RequestBuilder()
    request.url(path)
    request.method(Method.GET)
    request.exceptionHandler(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)

    // Runs after block, so caller settings are in place; skipped entirely when it yields null.
    OooO0O0_2.OooO00o.OooO()?.accept(request)
    // Record the expected response type on the request
    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<BaseList<LabelPlayerListModel>>())

    val okHttpRequest = request.buildRequest()
    // Blocks the current thread until the server responds.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        // Must convert to the same BaseList<LabelPlayerListModel> type bound on the request above.
        ConverterProvider.converterOf(response.request)
            .convert(typeOf<BaseList<LabelPlayerListModel>>().javaType, response) as BaseList<LabelPlayerListModel>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
