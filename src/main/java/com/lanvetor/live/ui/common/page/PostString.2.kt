package com.lanvetor.live.ui.common.page

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postString(
    path: String,
    tag: Any? = null,
    block: (RequestBuilder2.() -> Unit)?
): String {
    // Stops before building anything if the scope is already cancelled.
    ensureActive()
    val scope = RequestBuilder2()
    scope.setPath(path)
    scope.setMethod(Method.POST)
    scope.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    scope.setTag(tag)
    // The caller's block runs after the defaults, so it can override path, method, handler or tag.
    block?.invoke(scope)
    val listener = OooO0O0_2.OooO00o.OooO()
    // The listener, if one is present, sees the request after the caller's block has run.
    listener?.accept(scope)
    RequestTypeBinder.bindType(scope.okHttpRequest, typeOf<String>())
    val request = scope.build()
    // execute() blocks the calling thread until the response arrives.
    val response = scope.getClient().newCall(request).execute()
    try {
        val builder = ConverterProvider.converterOf(response.request)

        val result = builder.convert(typeOf<String>().javaType, response)
        return result as String
    } catch (cancellable: CancellationException) {
        throw cancellable
    } catch (netException: NetException) {
        throw netException
    } catch (throwable: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", throwable)
    }
}
