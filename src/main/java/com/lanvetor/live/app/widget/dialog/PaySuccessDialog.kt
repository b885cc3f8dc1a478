/*
 * Shows a centered notice after an order is placed, sends the target user a text message tagged
 * newOrder, and opens the chat with them. Its buttons are hidden, so it cannot be closed by hand.
 * A coroutine on lifecycleScope updates the countdown text after one second and dismisses the
 * notice after the second.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.app.third.rongcloud.IMManager
import io.rong.message.TextMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.ktx.helper.R
import me.ktx.helper.databinding.DialogCommonTipBinding

class PaySuccessDialog(context: Context, private val targetId: String) : CenterPopupView(context) {

    var mBind: DialogCommonTipBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_tip
    }

    override fun onCreate() {
        super.onCreate()
        mBind = DialogCommonTipBinding.bind(popupImplView)

        mBind?.apply {
            tvTitle.text = "下单成功"
            tvTitle.isVisible = true
            tvContent.text = "2秒消失自动跳转到私信页面"
            tvContent.isVisible = true
            tvCancel.isVisible = false
            tvSure.isVisible = false
        }

        // Sending and navigation happen at once; the countdown only decides when the notice
        // closes.
        IMManager.sendMessage(targetId, TextMessage.obtain("我发起了一笔陪玩订单，赶快接单吧~").apply { extra = "newOrder" })
        IMManager.toChatActivity(targetId)

        // Count down the hint, then close the dialog
        lifecycleScope.launch {
            delay(1000)
            mBind?.tvContent?.text = "1秒消失自动跳转到私信页面"
            delay(1000)
            dismiss()
        }
    }

}
