/*
 * Posts the current user's skill on/off state to the server and waits for the response body as a
 * String. It then sets the fragment's UI state to Refreshing. The request is built, sent and
 * converted inside an async block on Dispatchers.IO, and invoke suspends until that block
 * finishes.
 */
package com.lanvetor.live.ui.common.page

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.effects.LoadState2

/**
 * Posts the skill's on/off state and then marks the page for refreshing.
 */
class SwitchSkillAction(
    private val fragment: SkillAptitudeFragment
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // The added SupervisorJob becomes this async's parent, so the request is not a child of
        // scope's Job.
        DeferredWrapper(scope.async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder2()
            request.setPath("api/v1/userAttest/userAttest/editOnOffState")
            request.setMethod(Method.POST)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            request.param("userId", UserConfig.userModel.id)
            request.param("type", if (fragment.enabled) "0" else "1")
            // Any globally configured interceptor sees the request before its response type is
            // bound and it is built.
            NetConfig.requestInterceptor?.accept(request)
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())
            val okHttpRequest = request.buildRequest()
            // execute() blocks the IO thread until the server answers.
            val response = request.okHttpClient.newCall(okHttpRequest).execute()
            // Cancellation and NetException pass through unchanged, and any other converter
            // failure becomes a ConvertException holding the response.
            try {
                ConverterProvider.converterOf(response.request)
                    .convert(typeOf<String>().javaType, response) as String
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
        // Reached only if await returns normally, so a failed request leaves the state as it was.
        fragment.uiStateFlow.value = LoadState2.Refreshing
    }
}
