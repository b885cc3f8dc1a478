/*
 * Builds a GET request from the URL, tag, the caller's CoroutineExceptionHandler and an optional
 * builder, then runs it synchronously on the calling thread. It returns the response converted to
 * a nullable String.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.OooOO0O_2
import app.net.media.OooOOO0_2
import app.net.media.OooOOO_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Sends a blocking GET request and converts the response body to a String. */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.orderIssuesGet(
    url: String,
    tag: Any? = null,
    builder: (OooOOO_2.() -> Unit)? = null
): String? {
    // Cancellation is checked only here. The later execute() call blocks without observing
    // coroutine cancellation.
    coroutineContext.ensureActive()
    val request = OooOOO_2()
    request.OooOOo(url)
    request.OooOOo0(Method.GET)
    request.OooOOO(coroutineContext[CoroutineExceptionHandler])
    request.OooOo0(tag)
    // The caller's builder runs after the fixed setup calls above, so it can change what they set.
    builder?.invoke(request)
    OooO0O0_2.OooO()?.accept(request)
    OooOO0O_2.OooO0Oo(request.OooOO0(), typeOf<String?>())
    val response = request.OooO().newCall(request.OooO0o0()).execute()
    return try {
        OooOOO0_2.OooO00o(response.request).OooO00o(typeOf<String?>().javaType, response) as String?
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation and NetException propagate unchanged. Any other converter failure is
        // wrapped in a ConvertException that keeps the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
