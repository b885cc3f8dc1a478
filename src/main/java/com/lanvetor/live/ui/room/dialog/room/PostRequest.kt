package com.lanvetor.live.ui.room.dialog.room

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Builds a POST request for [path], runs it on the current thread and converts the response to [M].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified M> post(path: String, tag: Any? = null, noinline block: (RequestBuilder2.() -> Unit)? = null): M =
    coroutineScope {
        // Throws if the caller is already cancelled, before any request is built or sent.
        ensureActive()
        val builder = RequestBuilder2().apply {
            setPath(path)
            setMethod(Method.POST)
            setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            setTag(tag)
            block?.invoke(this)
            // Applied after the caller's block, so it sees the builder with the caller's settings
            // in place.
            OooO0O0_2.OooO00o.OooO()?.accept(this)
        }
        typeOf<M>().let {
            RequestTypeBinder.bindType(builder.okHttpRequest, it)
            // Blocking call on the current thread; the caller picks the dispatcher.
            val response = builder.getClient().newCall(builder.buildRequest()).execute()
            // Cancellation and network errors pass through unchanged; any other converter failure
            // is wrapped with the response attached.
            try {
                ConverterProvider.converterOf(response.request).convert(it.javaType, response) as M
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
    }
