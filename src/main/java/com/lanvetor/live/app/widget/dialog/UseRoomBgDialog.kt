/*
 * Shows a full-screen preview of one room background and, when the user confirms, applies it to
 * the room through a POST request. onCreate sets the toolbar title to the background's name, loads
 * its mobile image with Coil and attaches a debounced listener to the close button. Pressing that
 * button sends roomId and the background id, turns the response into a String and waits for the
 * result. On success it may broadcast a room message, then calls onBack and dismisses. The
 * navigation button only dismisses.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launchCoroutine
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.UpdateRoomBackgroundEventMsg
import com.lanvetor.live.databinding.DialogUseRoomBgBinding
import com.lanvetor.live.models.RoomManagerRoomBgModel
import app.net.media.RequestBuilder2
import app.net.media.ConverterProvider
import app.net.media.RequestTypeBinder
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import coil.Coil
import coil.request.ImageRequest
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import app.util2.setDebouncedClickListener

class UseRoomBgDialog(
    context: Context,
    private val roomId: String,
    private val data: RoomManagerRoomBgModel,
    private val onBack: () -> Unit
): FullScreenPopupView(context) {

    /**
     * Bound lazily to popupImplView, the view inflated from getImplLayoutId's layout, so its first
     * access happens in onCreate.
     */
    private val binding by lazy { createBinding() }

    private fun createBinding(): DialogUseRoomBgBinding {
        return DialogUseRoomBgBinding.bind(popupImplView)
    }
    private val mBind: DialogUseRoomBgBinding get() = binding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_use_room_bg
    }

    override fun onCreate() {
        super.onCreate()
        mBind.titleBar.toolBar.setupToolbar(data.name) {
            // 导航按钮的点击事件
            onNavClick()
        }
        val ivRoomBg = mBind.ivRoomBg
        val mobileImgUrl = data.mobileImgUrl
        Coil.imageLoader(ivRoomBg.context).enqueue(
            ImageRequest.Builder(ivRoomBg.context).data(mobileImgUrl).target(ivRoomBg).build()
        )
        mBind.btnClose.setDebouncedClickListener {
            onCloseClick()
        }
    }

    /**
     * Closes the dialog without sending a request or calling onBack.
     */
    private fun onNavClick() = dismiss()

    private fun onCloseClick() {
        launchCoroutine {
            // POST request on the IO dispatcher, the response converted to a String
            val deferred = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                coroutineContext.ensureActive()
                val request = RequestBuilder2()
                request.setPath("api/v2/room/manager/roomInfoModify")
                request.setMethod(Method.POST)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                request.fillRoomParams()
                NetConfig.requestInterceptor?.accept(request)
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                // Cancellation and NetException pass through unchanged; any other converter error
                // is wrapped in a ConvertException that carries the response.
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
            })
            // await rethrows any request failure, so the message, onBack and dismiss run only
            // after a successful response.
            deferred.await()
            // The background-update IM message is sent only when roomId equals
            // VoiceRoomManager.roomId2.
            if (roomId == VoiceRoomManager.roomId2) {
                // 发送更新房间背景系统IM消息
                VoiceRoomManager.sendRoomMessage(
                    UpdateRoomBackgroundEventMsg.createBackgroundMessage(data.imageurl, data.mobileImgUrl)
                )
            }
            // onBack runs before dismiss.
            onBack()
            dismiss()
        }
    }

    /**
     * The JSON body has two fields: roomId, and backImgId taken from data.id.
     */
    private fun RequestBuilder2.fillRoomParams() {
        json(
            "roomId" to roomId,
            "backImgId" to data.id
        )
    }

}
