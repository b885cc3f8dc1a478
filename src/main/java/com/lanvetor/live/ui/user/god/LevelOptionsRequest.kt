/*
 * Performs one synchronous GET and turns the body into LevelPriceInfo. The builder is set up
 * first. The caller's intercept and then the global NetConfig interceptor adjust it, and the
 * expected type is bound before OkHttp executes the request. The converter picked for the
 * response's request parses the body, and unexpected failures in that step are wrapped in
 * ConvertException.
 */
package com.lanvetor.live.ui.user.god

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.LevelPriceInfo
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Runs a blocking GET on the calling scope and converts the body to LevelPriceInfo.
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.fetchLevelOptions(
    url: String,
    tag: Any?,
    intercept: ((RequestBuilder) -> Unit)?
): LevelPriceInfo {
    // Throws CancellationException before any network work if the scope is no longer active.
    ensureActive()
    val builder = RequestBuilder().apply {
        setPath(url)
        setMethod(Method.GET)
        // This is null when the context holds no CoroutineExceptionHandler.
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
    }
    // The caller's params are added before the global interceptor runs, so that interceptor
    // already sees them.
    intercept?.invoke(builder)
    NetConfig.requestInterceptor?.accept(builder)
    RequestTypeBinder.bindType(builder.okHttpRequest, typeOf<LevelPriceInfo>())
    val request = builder.buildRequest()
    // execute blocks the current thread and is outside the try, so its IO errors propagate without
    // being wrapped.
    val response = builder.okHttpClient.newCall(request).execute()
    return try {
        val converter = ConverterProvider.converterOf(response.request)
        converter.convert(typeOf<LevelPriceInfo>().javaType, response) as LevelPriceInfo
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure, including a ClassCastException from the cast above, becomes a
        // ConvertException that carries the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
