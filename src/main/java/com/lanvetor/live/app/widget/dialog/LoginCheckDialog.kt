/*
 * Shows a bottom popup asking the user to accept the user agreement and the privacy policy. The
 * agreement line is built from plain text and two colored clickable spans, and each span opens its
 * web page from the top activity. The confirm button closes the popup and then runs onClick.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.graphics.Color
import clickspan.ColorClickableSpan
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.databinding.DialogLoginCheckBinding
import movement.ClickMovementMethod
import textspan.addSpan
import textspan.appendText
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener

class LoginCheckDialog(context: Context, val onClick: () -> Unit) : BottomPopupView(context) {
    private val mBind: DialogLoginCheckBinding by lazy { DialogLoginCheckBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        // Spans only react to taps when the TextView has a movement method that passes clicks on
        // to them.
        mBind.tvAgree.movementMethod = ClickMovementMethod.getInstance()
        mBind.tvAgree.text =
            "请阅读并同意".addSpan(
                "《用户协议》",
                ColorClickableSpan(
                    Color.parseColor("#B2B4F7"), onClick = {
                        ActivityStack.getTopActivity()?.apply {
                            // This runs only when ActivityStack has a top activity; otherwise the
                            // tap opens nothing.
                            openWebPage(
                                "https://m.app.example/privacyPolicy?code=registrationAgreement",
                                title = "用户协议"
                            )
                        }
                    })
            ).appendText(
                "和"
            ).addSpan(
                "《隐私政策》",
                ColorClickableSpan(
                    Color.parseColor("#B2B4F7"),
                    onClick = {
                        ActivityStack.getTopActivity()?.apply {
                            openWebPage("https://m.app.example/privacyPolicy", title = "隐私政策")
                        }
                    })
            )
        mBind.btnOk.setDebouncedClickListener {
            // dismiss is called before onClick, so the callback runs while the popup is already
            // closing.
            dismiss()
            onClick()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_check
    }
}
