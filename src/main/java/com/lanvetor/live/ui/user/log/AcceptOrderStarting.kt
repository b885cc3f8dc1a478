package com.lanvetor.live.ui.user.log

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method

import com.lanvetor.live.models.OrderModel
import com.lanvetor.live.models.OrderStatusEnum

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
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

class AcceptOrderStarting(
    private val viewModel: OrderLogListVm,
    private val model: OrderModel,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun CoroutineScope.changeToStarting() {
        DeferredWrapper(
            async(Dispatchers.IO + SupervisorJob()) {
                // Stops before any request is built if the coroutine is already cancelled.
                ensureActive()

                // Builds and runs the POST request, then converts the response body to String
                val request = RequestBuilder2()
                request.setPath("api/v2/order/changeOrderType")
                request.setMethod(Method.POST)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                request.putStartingStatus(model)
                // Runs after the body is set, so the interceptor sees the finished request.
                NetConfig.requestInterceptor?.onRequest(request)
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String?>())
                // execute() blocks, which is why this runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                // Cancellation and network errors pass through unchanged. Any other converter
                // failure is wrapped together with its response.
                try {
                    ConverterProvider.converterOf(response.request)
                        .convert(typeOf<String?>().javaType, response) as String?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            },
        ).await()

        // Reached only if await returned without throwing. The converted body is not used.
        viewModel.showAcceptOrderTab()
    }

    companion object {
        private fun RequestBuilder2.putStartingStatus(model: OrderModel) {
            // Sets this order's receiveStatus to STARTING.
            putBody(
                "orderId" to model.id,
                "receiveStatus" to OrderStatusEnum.STARTING.value,
            )
        }
    }
}
