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

class AcceptOrderServicing(
    private val viewModel: OrderLogListVm,
    private val model: OrderModel,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun CoroutineScope.changeToServicing() {
        DeferredWrapper(
            async(Dispatchers.IO + SupervisorJob()) {
                // Stops early if cancellation has already happened, so no request is sent.
                ensureActive()

                // Builds and runs the POST request, then converts the response body to String
                val request = RequestBuilder2()
                request.setPath("api/v2/order/changeOrderType")
                request.setMethod(Method.POST)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                request.putServicingStatus(model)
                // The interceptor runs once the body is set, so it sees the full request.
                NetConfig.requestInterceptor?.onRequest(request)
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String?>())
                // This call blocks its thread, so the block runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                // CancellationException and NetException are rethrown as they are. Other errors
                // become a ConvertException that carries the response.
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

        // Runs only after the request and conversion have succeeded. The result is ignored.
        viewModel.showAcceptOrderTab()
    }

    companion object {
        private fun RequestBuilder2.putServicingStatus(model: OrderModel) {
            // Sets this order's receiveStatus to SERVICING.
            putBody(
                "orderId" to model.id,
                "receiveStatus" to OrderStatusEnum.SERVICING.value,
            )
        }
    }
}
