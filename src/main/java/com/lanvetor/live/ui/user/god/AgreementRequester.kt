/*
 * Fetches the agreement address from the config endpoint and opens it as a web page over the
 * topmost activity. load builds a GET request, adds the config name through the companion helper
 * and runs it synchronously inside an async block. It waits for the converted String before it
 * touches the UI.
 */
package com.lanvetor.live.ui.user.god

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import app.util2.ActivityStack
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.ext.openWebPage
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

internal class AgreementRequester {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun load(scope: CoroutineScope) {
        // Runs the GET request on the IO dispatcher and converts the body to a String
        val result = DeferredWrapper(scope.async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder()
            request.setPath("api/v1/config/getAgreement")
            request.setMethod(Method.GET)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            addAgreementConfig(request)
            NetConfig.requestInterceptor?.accept(request)
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String?>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                val converted: Any? = ConverterProvider.converterOf(response.request)
                    .convert(typeOf<String?>().javaType, response)
                converted as String?
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()

        // A null body becomes an empty address, which is still passed to openWebPage.
        val agreementUrl = result ?: ""
        // With no activity on the stack the address is dropped and nothing opens.
        ActivityStack.getTopActivity()?.let { root ->
            root.openWebPage(agreementUrl, title = "大神认证协议")
        }
    }

    companion object {
        private fun addAgreementConfig(request: RequestBuilder) {
            request.param("configName", "bigGodAgreement")
        }
    }
}
