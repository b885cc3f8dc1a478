/*
 * Fetches the same options endpoint as the district picker and shows the price rules from it in a
 * popup. load adds labelId and userId, runs the GET request synchronously inside an async block
 * and waits for the LevelPriceInfo. It passes the result's priceInfoVoList to PriceRulesPop, and
 * nothing from the response is written back to the fragment.
 */
package com.lanvetor.live.ui.user.god

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.widget.dialog.PriceRulesPop
import com.lanvetor.live.models.LevelPriceInfo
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
import popup.PopupBuilder

internal class PriceRulesLoader(private val fragment: InputMaterialFragment) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun load(scope: CoroutineScope) {
        // Runs the GET request on the IO dispatcher and converts the body to LevelPriceInfo
        val result = DeferredWrapper(scope.async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder()
            request.setPath("api/v1/userAttest/userAttest/getOptions")
            request.setMethod(Method.GET)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            addLabelAndUserParams(request)
            // The global interceptor, if one is set, runs after the parameters are added, so it
            // sees labelId and userId.
            NetConfig.requestInterceptor?.accept(request)
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<LevelPriceInfo>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                val converted: Any? = ConverterProvider.converterOf(response.request)
                    .convert(typeOf<LevelPriceInfo>().javaType, response)
                // A null result fails this non-null cast and ends up wrapped in the
                // ConvertException below.
                converted as LevelPriceInfo
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()

        // requireActivity throws IllegalStateException if the fragment was detached while the
        // request ran.
        PopupBuilder.Builder(fragment.requireActivity())
            .setDismissOnTouchOutside(true)
            .setCustomPopup(PriceRulesPop(fragment.requireActivity(), result.priceInfoVoList))
            .show()
    }

    private fun addLabelAndUserParams(request: RequestBuilder) {
        request.param("labelId", fragment.viewModel.skillModel.labelId)
        request.param("userId", UserConfig.userModel.id)
    }
}
