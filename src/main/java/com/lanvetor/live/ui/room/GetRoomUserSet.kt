/*
 * Sends a GET request on the calling thread and converts the response into a RoomUserSetModel. The
 * builder is filled with the path, the method, the coroutine's exception handler and the tag, then
 * the caller's block runs, and the global interceptor runs last. The target type is bound to the
 * request before it is built, so the converter chosen for the response knows what to produce.
 */
package com.lanvetor.live.ui.room

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.RoomUserSetModel
import app.net.media.ApiRequest
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.getRoomUserSet(path: String, tag: Any? = null, noinline block: ((ApiRequest) -> Unit)? = null): RoomUserSetModel {
	// Stops with a cancellation before any network work if the scope is no longer active.
	coroutineContext.ensureActive()
	return RequestBuilder().apply {
		setPath(path)
		setMethod(Method.GET)
		setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
		setTag(tag)
		block?.invoke(this)
		NetConfig.requestInterceptor?.accept(this)
	}.also {
		RequestTypeBinder.bindType(it.okHttpRequest, typeOf<RoomUserSetModel>())
	}.let {
		val request = it.buildRequest()
		// OkHttp's execute() blocks this thread until the response arrives.
		val response = it.okHttpClient.newCall(request).execute()
		try {
			ConverterProvider.converterOf(response.request).convert(typeOf<RoomUserSetModel>().javaType, response) as RoomUserSetModel
		} catch (e: CancellationException) {
			throw e
		} catch (e: NetException) {
			throw e
		} catch (throwable: Throwable) {
			// Any other converter failure is wrapped with the response attached, while
			// CancellationException and NetException reach the caller unchanged.
			throw ConvertException(response, "An unexpected error occurred in the converter", throwable)
		}
	}
}
