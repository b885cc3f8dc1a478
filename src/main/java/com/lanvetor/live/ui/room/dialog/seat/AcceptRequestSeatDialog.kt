/*
 * Shows a centered prompt asking the user to accept a host's invitation to take a seat, and
 * reports the answer once through sureCallback. Cancel reports false, agree reports true, and a
 * ten-second countdown shown on the agree button reports false when it finishes. Each path
 * dismisses the popup before invoking the callback, and onDismiss cancels the countdown.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import android.view.View
import com.drake.net.time.Interval
import com.lxj.xpopup.core.CenterPopupView
import java.util.concurrent.TimeUnit
import me.ktx.helper.R
import me.ktx.helper.databinding.DialogCommonTipBinding

/**
 * 接受上麦邀请
 */
class AcceptRequestSeatDialog(context: Context, private val sureCallback: ((Boolean) -> Unit)?) : CenterPopupView(context) {

    /**
     * Created in onCreate and cancelled in onDismiss, so it only ticks while the popup is showing.
     */
    private var timer: Interval? = null
    private var binding: DialogCommonTipBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_tip
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonTipBinding.bind(popupImplView)
        binding?.apply {
            tvTitle.text = "主持人邀请你上麦互动是否同意"
            tvTitle.visibility = View.VISIBLE
            tvCancel.visibility = View.VISIBLE
            tvCancel.text = "取消"
            tvSure.visibility = View.VISIBLE
            tvSure.text = "同意（10S）"
            tvCancel.setOnClickListener {
                dismiss()
                sureCallback?.invoke(false)
            }
            tvSure.setOnClickListener {
                dismiss()
                sureCallback?.invoke(true)
            }
            // 10 秒倒计时，结束后视为拒绝
            timer = Interval(1, 1, TimeUnit.SECONDS, 10).subscribe { time ->
                tvSure.text = "同意（${time}S）"
            }?.finish {
                tvSure.text = "同意"
                dismiss()
                sureCallback?.invoke(false)
            }
            // The countdown does not run until start is called, after the finish handler has been
            // attached.
            timer?.start()
        }
    }

    /**
     * Runs for every way the popup closes, including the button handlers' own dismiss calls, so no
     * tick keeps updating a closed view.
     */
    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }
}
