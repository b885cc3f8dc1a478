/*
 * Tells the inviting user that the challenged room turned down the cross-room PK invite. It shows
 * only a title, a message and a single confirm button that closes the popup.
 */
package com.lanvetor.live.ui.room.dialog.pk

import android.content.Context
import android.view.View
import app.util2.setDebouncedClickListener
import com.drake.net.time.Interval
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.CenterPopupView
import me.ktx.helper.R
import me.ktx.helper.databinding.DialogCommonTipBinding
import spans.append
import spans.create

/**
 * 挑战对象拒绝跨房PK邀请的提示弹窗
 */
class NoPkRoomPop(context: Context, private val roomName: String, private val roomId: String) : CenterPopupView(context) {
    private var countdown: Interval? = null
    private var binding: DialogCommonTipBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_tip
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonTipBinding.bind(popupImplView)
        binding?.let {
            it.tvTitle.visibility = View.VISIBLE
            it.tvContent.visibility = View.VISIBLE
            it.tvSure.visibility = View.VISIBLE
            // Hiding both the cancel button and the spacer leaves the confirm button alone in the
            // row.
            it.tvCancel.visibility = View.GONE
            it.spacer.visibility = View.GONE

            it.tvTitle.text = "挑战对象"

            // The room name and id are coloured together, so roomName "A" and roomId "12" give a
            // coloured "A（ID:12）" followed by the plain refusal text.
            it.tvContent.text = ""
                .create("${roomName}（ID:${roomId}）", ColorSpan("#986DD8"))
                .append("拒绝了你的跨房PK邀请")

            // Confirming only closes the popup. No request is sent.
            it.tvSure.setDebouncedClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countdown?.cancel()
    }
}
