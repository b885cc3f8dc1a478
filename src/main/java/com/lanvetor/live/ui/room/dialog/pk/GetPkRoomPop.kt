/*
 * Shows a centered prompt for an incoming cross-room PK invite and sends the user's answer to the
 * server. onCreate fills in the title and the duration, wires the two buttons and starts a
 * countdown. Each button stops the countdown and calls postCancel, which posts the answer and then
 * closes the popup.
 */
package com.lanvetor.live.ui.room.dialog.pk

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util2.setDebouncedClickListener
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launchCatching
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogGetPkRoomBinding
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.models.StartPkModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import java.util.concurrent.TimeUnit
import spans.append
import spans.create

/**
 * 要不要接受PK邀请弹窗
 */
class GetPkRoomPop(context: Context, private val roomName: String, private val time: String, private val roomViewModel: VoiceRoomVm) : CenterPopupView(context) {
    private var countdown: Interval? = null
    private var binding: DialogGetPkRoomBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_get_pk_room
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogGetPkRoomBinding.bind(popupImplView)
        binding?.let {
            it.tvTitle.visibility = View.VISIBLE
            it.tvContent.visibility = View.VISIBLE
            it.tvSure.visibility = View.VISIBLE
            it.tvCancel.visibility = View.VISIBLE

            // The inviting room's name is coloured and the plain invite text follows it, so a
            // roomName of "A" shows as a coloured "A" followed by the suffix.
            it.tvTitle.text = ""
                .create(roomName, ColorSpan("#986DD8"))
                .append("向您发来跨房邀请")

            // The time string is shown exactly as passed in and is labelled as minutes.
            it.tvContent.text = "PK时长：${time}分钟"

            // Declining sends operateType 2. The countdown is cancelled first so its ticks stop
            // rewriting the cancel label while the request runs.
            it.tvCancel.setDebouncedClickListener {
                countdown?.cancel()
                postCancel(2)
            }

            // Accepting sends operateType 3, the only value that also switches the charm feature
            // on in postCancel.
            it.tvSure.setDebouncedClickListener {
                countdown?.cancel()
                postCancel(3)
            }

            // 30 秒倒计时，结束后自动关闭弹窗
            val interval = Interval(1, 1, TimeUnit.SECONDS, 30)
            countdown = interval
            // Each tick writes the remaining seconds into the cancel label. When the countdown
            // ends, the label is reset and the popup closes without posting any answer.
            interval.subscribe { remainder ->
                it.tvCancel.text = "取消（${remainder}s）"
            }
                ?.finish { _ ->
                    it.tvCancel.text = "取消"
                    dismiss()
                }
                ?.start()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the countdown however the popup was closed, so ticks don't keep updating the views
        // of a dismissed popup.
        countdown?.cancel()
    }

    fun postCancel(operateType: Int) {
        // The finally step dismisses the popup whether the request succeeds or fails.
        lifecycleScope.launchCatching {
            // The request sends the room id and the answer code. If await fails, the charm-switch
            // call below is skipped.
            Post<StartPkModel>("api/v2/roomMode/handle") {
                addParams("roomId" to roomViewModel.roomId, "operateType" to operateType)
            }.await()
            if (operateType == 3) {
                VoiceViewManager.changeCharmSwitchPost(OperateStatus.PositiveOperate)
            }
        }.finally { dismiss() }
    }
}
