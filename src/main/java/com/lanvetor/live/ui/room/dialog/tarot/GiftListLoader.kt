/*
 * Loads the tarot gift list for the current room and shows it in the dialog's gift list. loadGifts
 * builds a POST request with the room id and runs it on the IO dispatcher. It converts the
 * response body into a list of TarotGiftModel, awaits it, and assigns the list as the
 * RecyclerView's models.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogTarotGiftBinding
import com.lanvetor.live.models.TarotGiftModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
import com.drake.net.request.converter
import com.drake.net.request.setKType
import recyclerutils.models

/**
 * 礼物列表获取
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.loadGifts(binding: DialogTarotGiftBinding) {

    // The lambda runs after the path, method, handler and tag are set, so it only adds roomId.
    // VoiceViewManager.roomId is read at that moment on the IO thread.
    val requestBuilder: RequestBuilder2.() -> Unit = {
        addParams("roomId" to VoiceViewManager.roomId)
    }
    // Adding SupervisorJob() gives the request a new parent job, so cancelling the calling scope
    // does not cancel it. Its failure reaches the caller only through await.
    val async = async(Dispatchers.IO + SupervisorJob()) {
        // This stops before any network work if the coroutine is already cancelled.
        coroutineContext.ensureActive()
        val request = RequestBuilder2()
        request.setPath("api/v2/funGame/tarot/gift/list")
        request.setMethod(Method.POST)
        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        request.setTag(null)
        request.requestBuilder()
        // The global interceptor, if one is set, runs after roomId is added, so it sees the
        // finished parameters.
        NetConfig.requestInterceptor?.accept(request)
        request.okHttpRequest.setKType(typeOf<List<TarotGiftModel>>())
        // execute() blocks the thread until the response arrives, which is why the block runs on
        // Dispatchers.IO.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            response.request.converter()
                .convert(typeOf<List<TarotGiftModel>>().javaType, response) as List<TarotGiftModel>
        } catch (e: CancellationException) {
            // Cancellation and NetException are rethrown unchanged. Any other converter error is
            // wrapped with the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
    val giftWrapper = DeferredWrapper(async)
    val giftBeanWrapper = giftWrapper.await()
    // Setting models updates the view, so the calling scope must be on the main thread.
    binding.giftList.models = giftBeanWrapper
}
