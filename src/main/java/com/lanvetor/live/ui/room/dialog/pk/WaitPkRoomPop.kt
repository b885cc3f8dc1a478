/*
 * Shows a waiting popup while another room is asked to accept a cross-room PK, naming the target
 * room and counting down 30 seconds on the cancel button. Tapping cancel stops the countdown,
 * posts a cancel request for this room and dismisses. If the countdown ends, or a channel event
 * with the popup's tag arrives, the popup dismisses without sending anything. onDismiss cancels
 * the countdown whichever path closed it.
 */
package com.lanvetor.live.ui.room.dialog.pk

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.channel.receiveTag
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.app.ext.launchScope
import com.lanvetor.live.models.GetRoomsModel
import com.lanvetor.live.models.StartPkModel
import java.util.concurrent.TimeUnit
import me.ktx.helper.R
import me.ktx.helper.databinding.DialogCommonTipBinding
import app.util2.setDebouncedClickListener

/**
 * roomId goes into the cancel request; data supplies the target's name and roomNo for the message.
 */
class WaitPkRoomPop(context: Context, private val roomId: String, private val data: GetRoomsModel) :
    CenterPopupView(context) {
    /**
     * Created in onCreate and kept so both the cancel tap and onDismiss can stop it.
     */
    private var countdown: Interval? = null
    private var binding: DialogCommonTipBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_tip
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the inflated dialog_common_tip layout, so binding must follow
        // super.onCreate.
        binding = DialogCommonTipBinding.bind(popupImplView)
        binding?.apply {
            tvTitle.visibility = View.VISIBLE
            tvContent.visibility = View.VISIBLE
            tvSure.visibility = View.GONE
            spacer.visibility = View.GONE
            tvCancel.visibility = View.VISIBLE
            tvTitle.text = "挑战对象"
            // Three spans are joined, all 16dp, and only the target's name and room number take
            // the accent colour.
            tvContent.text = ""
                .addSpan(
                    "正在等待",
                    listOf(ColorSpan("#333333"), AbsoluteSizeSpan(16, true))
                )
                .addSpan(
                    "${data.name}（ID：${data.roomNo}）",
                    listOf(ColorSpan("#986DD8"), AbsoluteSizeSpan(16, true))
                )
                .addSpan(
                    "同意跨房PK",
                    listOf(ColorSpan("#333333"), AbsoluteSizeSpan(16, true))
                )
            val seconds = 30L
            tvCancel.text = "取消（${seconds}s）"
            // Cancelling the countdown first keeps its finish block from dismissing while the
            // request is still running.
            tvCancel.setDebouncedClickListener(action = { _ ->//取消
                countdown?.cancel()
                postCancel()
            })
            // Counts down from 30 to 1, once per second
            countdown = Interval(1L, 1L, TimeUnit.SECONDS, seconds)
                .subscribe { index ->
                    tvCancel.text = "取消（${index}s）"
                }
                .finish {
                    // Reached after the last tick, closing the popup without telling the server.
                    tvCancel.text = "取消"
                    dismiss()
                }
            countdown?.start()
        }
        receiveTag("TAG_WAIT_PK_ROOM_POP") {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countdown?.cancel()
    }

    fun postCancel() {
        // finally dismisses whether the request succeeds or throws, and the response is never
        // read.
        lifecycleScope.launchScope {
            Post<StartPkModel?>("api/v2/roomMode/handle") {
                json("roomId" to roomId, "operateType" to 1)
            }.await()
        }.finally {
            dismiss()
        }
    }
}
