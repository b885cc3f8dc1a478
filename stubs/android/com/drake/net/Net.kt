// Stand-in for drake Net (not served on Maven Central): the request builders. Each starts an
// async on Dispatchers.IO in the calling scope and returns its Deferred; await() gives the body
// converted by NetConfig.converter to T.
@file:OptIn(ExperimentalStdlibApi::class)

package com.drake.net

import app.net.media.ApiRequest
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import okhttp3.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

inline fun <reified T> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (RequestBuilder.() -> Unit)? = null): Deferred<T> =
    async(Dispatchers.IO) { RequestBuilder().prepare(path, Method.GET, tag, coroutineContext[CoroutineExceptionHandler], block).execute<T>() }

inline fun <reified T> CoroutineScope.Head(path: String, tag: Any? = null, noinline block: (RequestBuilder.() -> Unit)? = null): Deferred<T> =
    async(Dispatchers.IO) { RequestBuilder().prepare(path, Method.HEAD, tag, coroutineContext[CoroutineExceptionHandler], block).execute<T>() }

inline fun <reified T> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (RequestBuilder2.() -> Unit)? = null): Deferred<T> =
    async(Dispatchers.IO) { RequestBuilder2().prepare(path, Method.POST, tag, coroutineContext[CoroutineExceptionHandler], block).execute<T>() }

inline fun <reified T> CoroutineScope.Put(path: String, tag: Any? = null, noinline block: (RequestBuilder2.() -> Unit)? = null): Deferred<T> =
    async(Dispatchers.IO) { RequestBuilder2().prepare(path, Method.PUT, tag, coroutineContext[CoroutineExceptionHandler], block).execute<T>() }

inline fun <reified T> CoroutineScope.Patch(path: String, tag: Any? = null, noinline block: (RequestBuilder2.() -> Unit)? = null): Deferred<T> =
    async(Dispatchers.IO) { RequestBuilder2().prepare(path, Method.PATCH, tag, coroutineContext[CoroutineExceptionHandler], block).execute<T>() }

inline fun <reified T> CoroutineScope.Delete(path: String, tag: Any? = null, noinline block: (RequestBuilder2.() -> Unit)? = null): Deferred<T> =
    async(Dispatchers.IO) { RequestBuilder2().prepare(path, Method.DELETE, tag, coroutineContext[CoroutineExceptionHandler], block).execute<T>() }

/** Path, method, handler and tag, then the caller's block, then the global request interceptor. */
fun <R : ApiRequest> R.prepare(path: String, method: Method, tag: Any?, handler: CoroutineExceptionHandler?, block: (R.() -> Unit)?): R {
    setPath(path)
    setMethod(method)
    setExceptionHandler(handler)
    setTag(tag)
    block?.invoke(this)
    NetConfig.requestInterceptor?.accept(this)
    return this
}

/** Sends the request (blocking) and converts the response to [T]. */
inline fun <reified T> ApiRequest.execute(): T {
    RequestTypeBinder.bindType(okHttpRequest, typeOf<T>())
    val response = call(this)
    try {
        return ConverterProvider.converterOf(response.request).convert(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

/** Executes the OkHttp call, turning I/O failures into drake's exceptions. */
fun call(request: ApiRequest): Response {
    val okRequest = request.buildRequest()
    return try {
        request.okHttpClient.newCall(okRequest).execute()
    } catch (e: NetException) {
        throw e
    } catch (e: UnknownHostException) {
        // In this stub an unknown host escapes as the plain UnknownHostException, not as a
        // NetException, so a handler that only matches NetException misses it. drake Net wraps it
        // in its own NetUnknownHostException.
        throw e
    } catch (e: ConnectException) {
        throw NetConnectException(okRequest, e.message, e)
    } catch (e: SocketTimeoutException) {
        throw NetSocketTimeoutException(okRequest, e.message, e)
    } catch (e: java.io.IOException) {
        throw HttpFailureException(okRequest, e.message, e)
    }
}
