/*
 * Shows the room announcement from VoiceViewManager.roomInfo in a centered popup and lets eligible
 * roles edit and save it. Edit mode makes the text field focusable, hides the edit button, and
 * shows the button row and a counter of characters left out of 400. Saving POSTs the text on the
 * IO dispatcher, waits for the reply, reloads room info, then returns to read-only mode. The
 * binding is created lazily from popupImplView on first use, which happens in onCreate.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launchSafely
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomAnnouncementBinding
import com.lanvetor.live.models.UserRole
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.util2.blurFrameLayout
import app.util2.setDebouncedClickListener
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RoomAnnouncementDialog(context: Context) : CenterPopupView(context) {
    private val bindingLazy = lazy { DialogRoomAnnouncementBinding.bind(popupImplView) }
    private val mBind get() = bindingLazy.value


    /**
     * The text stays visible either way; clearing both focus flags only stops it from taking focus
     * or a keyboard.
     */
    private fun setEditEnable(enable: Boolean) {
        mBind.etContent.isFocusable = enable
        mBind.etContent.isFocusableInTouchMode = enable
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_announcement
    }

    override fun onCreate() {
        super.onCreate()

        blurFrameLayout(mBind.rootLayout, 1)

        setEditEnable(false)
        mBind.etContent.setText(VoiceViewManager.roomInfo.announcement)
        // Roles whose value is above SUPER_ADMIN's get no edit button, so the dialog stays
        // read-only for them.
        mBind.tvEdit.visibility = if (VoiceViewManager.roomInfo.userRole.value > UserRole.SUPER_ADMIN.value) View.GONE else View.VISIBLE
        //编辑
        mBind.tvEdit.setDebouncedClickListener {
            setEditEnable(true)
            mBind.tvEdit.visibility = View.GONE
            mBind.llBtn.visibility = View.VISIBLE
            mBind.tvBeat.visibility = View.VISIBLE
            // The counter starts from the current text, so a 150-character announcement shows 250.
            mBind.tvBeat.text = (400 - mBind.etContent.text.toString().length).toString()
        }
        //监听编辑框字数
        mBind.etContent.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable counts as zero length, so the counter shows 400.
                mBind.tvBeat.text = (400 - (editable?.length ?: 0)).toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        //取消
        mBind.tvCancel.setDebouncedClickListener {
            dismiss()
        }
        //保存
        mBind.tvSave.setDebouncedClickListener {
            launchSafely {
                // POST request built and converted on the IO dispatcher
                DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    coroutineContext.ensureActive()
                    val request = RequestBuilder2()
                    request.setPath("api/v2/room/saveAnnouncement")
                    request.setMethod(Method.POST)
                    // The handler may be null if the context holds none.
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    request.addParams(
                        "roomId" to VoiceViewManager.roomId,
                        "announcement" to mBind.etContent.text.toString(),
                        "welcomeRemark" to ""
                    )
                    // The global interceptor, if set, edits the request before the type is bound
                    // and the call is made.
                    NetConfig.requestInterceptor?.accept(request)
                    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())
                    // execute() blocks, which is why this runs on the IO dispatcher.
                    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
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
                // The converted string is discarded. These reset steps run only if the save did
                // not throw, so a failed save leaves edit mode open.
                VoiceViewManager.fetchRoomInfo()
                setEditEnable(false)
                mBind.tvEdit.visibility = View.VISIBLE
                mBind.llBtn.visibility = View.GONE
                mBind.tvBeat.visibility = View.GONE
            }
        }
    }
}
