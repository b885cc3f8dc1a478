/*
 * Builds and runs a POST request on the calling coroutine and converts the response. The builder
 * gets its path, method, the caller's exception handler and tag first, then the caller's block,
 * then the shared accept hook, and only then the response type binding. The call waits for the
 * response and then passes it to the converter chosen for that request.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.RoomUsersResponse
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException

/**
 * Sends a blocking POST request and converts the response into a [RoomUsersResponse].
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified R> postRoomUsers(
    url: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null,
): R {
    // Throws at once if the calling coroutine is already cancelled, before any request is built.
    val currentCoro = coroutineContext.apply { ensureActive() }
    val builder = RequestBuilder2()
    builder.setPath(url)
    builder.setMethod(Method.POST)
    builder.setExceptionHandler(currentCoro[CoroutineExceptionHandler])
    builder.setTag(tag)
    block?.invoke(builder)
    OooO0O0_2.OooO00o.OooO()?.accept(builder)
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<RoomUsersResponse>())
    val request = builder.buildRequest()
    // execute() blocks the current thread until the response arrives; it does not suspend.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return ConverterProvider.converterOf(response.request).convert(
            typeOf<RoomUsersResponse>().javaType,
            response
        ) as R
    } catch (e: CancellationException) {
        // Cancellation and network errors pass through unchanged; any other converter failure is
        // wrapped in a ConvertException that carries the response.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
