/*
 * A bottom sheet that explains the sing cards, using the texts from dialog_send_sing_info unless
 * type is 1.
 */
package com.lanvetor.live.ui.room.dialog.sing

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogSendSingInfoBinding

@SuppressLint("ViewConstructor")
class SendSingInfoDialog(context: Context, private val type: Int = 0) :
    BottomPopupView(context) {
    private val mBind: DialogSendSingInfoBinding by lazy {
        DialogSendSingInfoBinding.bind(this.popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_send_sing_info
    }

    override fun onCreate() {
        super.onCreate()
        // Type 1 replaces the first two lines and hides the third; the default type 0, and any
        // other value, keeps the layout's texts.
        if (type == 1) {
            mBind.tvSingInfo.text = "专属试音：试听一下TA的声音。"
            mBind.tvSingInfo2.text = "专属才艺：指定TA为您展示才艺。"
            mBind.tvSingInfo3.visibility = View.GONE
        }
    }
}
