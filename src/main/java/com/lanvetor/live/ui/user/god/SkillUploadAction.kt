/*
 * Submits the skill form from InputMaterialFragment to the server and then moves on to the status
 * page. execute runs the POST on the IO dispatcher, with addSkillParams copying the view model's
 * skillModel fields and the current user id into the builder. The response is converted to a
 * String and awaited before the fragment's activity starts the next page and finishes.
 */
package com.lanvetor.live.ui.user.god

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.ui.common.PageRoute
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SkillUploadAction(private val fragment: InputMaterialFragment) {
    // Posts the skill info, then opens the status page and closes the current activity.
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun CoroutineScope.execute(){
        DeferredWrapper(
            async(Dispatchers.IO + SupervisorJob()) {
                // Stops before any request is built if the coroutine was already cancelled.
                coroutineContext.ensureActive()
                val request = RequestBuilder2().apply {
                    setPath("api/v1/userAttest/userAttest/editUserSkill")
                    setMethod(Method.POST)
                    setExceptionHandler(coroutineContext[CoroutineExceptionHandler.Key])
                    setTag(null)
                    addSkillParams(this@SkillUploadAction.fragment, this)
                    NetConfig.requestInterceptor?.accept(this)
                    // Records String as the expected response type on the underlying OkHttp
                    // request.
                    RequestTypeBinder.bindType(okHttpRequest, typeOf<String>())
                }
                val okRequest = request.buildRequest()
                // This is a blocking synchronous call, which is acceptable here because the block
                // runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(okRequest).execute()
                // Cancellation and network errors pass through unchanged, while any other
                // converter failure is wrapped in a ConvertException that carries the response.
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
        // Runs only after await returns, and requireActivity throws if the fragment is no longer
        // attached. The next page is started before this activity finishes.
        fragment.requireActivity().startCommonActivity(PageRoute.GodAddStatusPage)
        fragment.requireActivity().finish()
    }

    companion object {
        // Fills the skill form fields held by the view model into the request.
        private fun addSkillParams(
            fragment: InputMaterialFragment,
            builder: RequestBuilder2
        ) {
            // Inside with, each param call targets the builder, and userId comes from UserConfig
            // rather than the view model.
            with(builder) {
                param("userId", UserConfig.userModel.id)
                param("labelId", fragment.viewModel.skillModel.labelId)
                param("levelId", fragment.viewModel.skillModel.levelId)
                param("districtId", fragment.viewModel.skillModel.districtId)
                param("priceId", fragment.viewModel.skillModel.priceId)
                param("certificationImg", fragment.viewModel.skillModel.certificationImg)
                param("voiceFile", fragment.viewModel.skillModel.voiceFile)
                param("voiceLen", fragment.viewModel.skillModel.voiceLen)
                param("ordersTime", fragment.viewModel.skillModel.ordersTime)
                param("ordersDistrict", fragment.viewModel.skillModel.ordersDistrict)
                param("goodLocation", fragment.viewModel.skillModel.goodLocation)
                param("ordersRemark", fragment.viewModel.skillModel.ordersRemark)
            }
        }
    }
}
