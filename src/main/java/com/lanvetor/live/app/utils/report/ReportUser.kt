/*
 * Sends one attribution event (activation, registration or payment) to the report endpoint as a
 * JSON POST. userReport first collects the install trace and device identifiers. It keeps the IMEI
 * in this object's field and the OAID fallback in AppConfig.guidApp, then builds the parameter map
 * and runs the request on IO, awaiting its string result. Only after a successful await is
 * AppConfig.hasReported cleared, which makes later activation calls return early; any failure goes
 * to logError and leaves the flag unchanged.
 */
package com.lanvetor.live.app.utils.report

import android.os.Build
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooOOOo
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.DeviceInfo
import com.lanvetor.live.app.utils.Result2
import app.util2.AppGlobals
import app.util2.logError
import deviceid.DeviceIds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import me.ktx.helper.utils.config.AppConfig
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object ReportUser {
    /**
     * Kept across calls; a lookup happens only while it is blank.
     */
    private var imei = ""
    private var oaid = ""

    /**
     * 1激活  2注册  3充值
     * @param event Int
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun userReport(event: Int, payAmount: Double = 0.00) {
        val channelType = DeviceInfo.getChannelType(AppGlobals.appContext)
        // Activation (event 1) is sent only while AppConfig.hasReported is true; registration and
        // payment events are never gated here.
        if (!AppConfig.hasReported && event == 1)
            return
        OooOOOo {
            if (event == 1) {
                // "-1" means the install trace was never fetched. A failed fetch stores "", which
                // no longer equals "-1", so it is not retried on later calls.
                if (AppConfig.installParams == "-1") {
                    AppConfig.installParams = when (val r = DeviceInfo.fetchInstallTrace()) {
                        is Result2.SuccessData<String> -> r.text
                        else -> ""
                    }
                }
                // Only activation waits 4000 ms before identifiers are read; events 2 and 3 go
                // straight on.
                delay(4000L)
            }

            // 解析 OAID
            if (AppConfig.guidApp == "") {
                val id = DeviceIds.getOaid(AppGlobals.appContext)
                // The stored value is reused on later calls, so both lookups are skipped unless it
                // is still empty.
                AppConfig.guidApp = id.ifBlank { DeviceIds.getFallbackOaid(AppGlobals.appContext) }
            }

            // 获取 IMEI 或兜底
            imei = imei.ifBlank { DeviceIds.getIMEI(AppGlobals.appContext) }

            // 拉取 OAID
            oaid = when (val r = DeviceInfo.fetchOaid()) {
                is Result2.SuccessData<String> -> r.text
                else                          -> AppConfig.guidApp
            }

            // Event 1 sends no outUserId. Event 2 adds the user id, and event 3 adds it plus
            // payAmount, which defaults to 0.00. The OAID above is re-fetched on every call and
            // falls back to guidApp.
            val params = HashMap<String, Any?>()
            when (event) {
                2 -> params["outUserId"] = UserConfig.userModel.id
                3 -> {
                    params["outUserId"] = UserConfig.userModel.id
                    params["payAmount"] = payAmount
                }
            }
            params["event"] = event
            params["channel"] = channelType
            params["imei"] = imei
            params["oaid"] = oaid
            params["clientMac"] = DeviceInfo.getMacAddress()
            params["os"] = "1"
            params["sourceParams"] = AppConfig.installParams
            params["model"] =
                "${Build.MANUFACTURER} | ${Build.MODEL}"

            // POST request executed on IO with its own supervisor job
            val deferred = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                // Stops before any network work if the scope was already cancelled.
                coroutineContext.ensureActive()
                val request = RequestBuilder2().apply {
                    setPath("api/v2/dpmn/monitor/report")
                    setMethod(Method.POST)
                    setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    setTag(null)
                    json(params)
                }
                // The global interceptor runs before type binding and building, so its changes
                // appear in the built request.
                NetConfig.requestInterceptor?.accept(request)
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String?>())
                val okHttpRequest = request.buildRequest()
                // execute() blocks the thread, which is why this runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    // Cancellation and NetException pass through unchanged; any other converter
                    // error is wrapped in a ConvertException that carries the response.
                    ConverterProvider.converterOf(response.request)
                        .convert(typeOf<String?>().javaType, response) as String?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            })
            // await() rethrows request failures, so the flag below is cleared only after success.
            deferred.await()
            AppConfig.hasReported = false
        }.catch {
            logError(it)
        }
    }
}
