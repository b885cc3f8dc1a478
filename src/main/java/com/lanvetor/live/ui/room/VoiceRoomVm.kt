package com.lanvetor.live.ui.room

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.utils.emoji.EmojiManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.ConfigGroupModel
import com.lanvetor.live.models.RoomGetPriceModel
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class VoiceRoomVm {

    // 加载表情数据
    suspend fun loadEmojis(){
        // The two loads run one after the other, tabs first.
        EmojiManager.instance.loadTabs()
        EmojiManager.instance.loadMagicTabModels()
    }

    // 获取房间模式配置
    suspend fun getBindSetting(){
        coroutineScope {
            // The SupervisorJob becomes the parent of this async in place of the scope's job, so a
            // failure reaches the caller only through await.
            DeferredWrapper(
                async(
                    Dispatchers.IO +
                            SupervisorJob()
                ) {
                    // execute() blocks its thread, so the call runs on Dispatchers.IO.
                    getConfigGroup(
                        "api/v1/config/queryByConfigGroup", null
                    ) {
                        param("configGroup", "roomMode")
                    }
                }
            ).await()
        }.apply {
            // The scope returns the awaited ConfigGroupModel, so this is the model; if the request
            // or conversion throws, the toggle is left unchanged.
            VoiceViewManager.instance.realPersonToggle.value = this
        }
    }

    // 发起 POST 请求并将响应转换为 ConfigGroupModel
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun postConfigGroup(
        url: String,
        tag: Any?,
        block: (RequestBuilder2.() -> Unit)?
    ): ConfigGroupModel {
        val context = currentCoroutineContext()
        // Stops before any network work if the caller is already cancelled.
        context.ensureActive()
        val request = RequestBuilder2()
        request.setPath(url)
        request.setMethod(Method.POST)
        // Null when the caller's context has no CoroutineExceptionHandler.
        request.setExceptionHandler(context[CoroutineExceptionHandler])
        request.setTag(tag)
        block?.invoke(request)
        // The interceptor runs after the caller's block, so it sees the parameters the block set.
        NetConfig.requestInterceptor?.accept(request)
        // Ties the expected model type to this request's tags before the request is built.
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<ConfigGroupModel>())
        val okRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            val result: Any? = ConverterProvider.converterOf(response.request)
                .convert(typeOf<ConfigGroupModel>().javaType, response)
            return result as ConfigGroupModel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    // 发起 GET 请求并将响应转换为 ConfigGroupModel
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun getConfigGroup(
        url: String,
        tag: Any?,
        block: (RequestBuilder.() -> Unit)?
    ): ConfigGroupModel {
        val context = currentCoroutineContext()
        context.ensureActive()
        val request = RequestBuilder()
        request.setPath(url)
        request.setMethod(Method.GET)
        request.setExceptionHandler(context[CoroutineExceptionHandler])
        request.setTag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<ConfigGroupModel>())
        val okRequest = request.buildRequest()
        // A blocking call on the current thread; callers must keep it off the main thread.
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            val result: Any? = ConverterProvider.converterOf(response.request)
                .convert(typeOf<ConfigGroupModel>().javaType, response)
            return result as ConfigGroupModel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    // 发起 POST 请求并将响应转换为 RoomGetPriceModel
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun postRoomGetPrice(
        url:String,
        tag:Any?,
        block: (RequestBuilder2.() -> Unit)?
    ): RoomGetPriceModel{
        val context = currentCoroutineContext()
        context.ensureActive()
        val request = RequestBuilder2()
        request.setPath(url)
        request.setMethod(Method.POST)
        request.setExceptionHandler(context[CoroutineExceptionHandler])
        request.setTag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<RoomGetPriceModel>())
        val okRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            val result: Any? = ConverterProvider.converterOf(response.request)
                .convert(typeOf<RoomGetPriceModel>().javaType, response)
            return result as RoomGetPriceModel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
