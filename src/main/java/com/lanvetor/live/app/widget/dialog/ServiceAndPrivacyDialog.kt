/*
 * A centered popup shows a consent text with two tappable links, one to the privacy policy page
 * and one to the user service agreement, plus cancel and confirm buttons. onCreate wires the
 * debounced buttons and builds the text from plain pieces and clickable spans. Confirming runs the
 * constructor callback and then closes the popup. Cancelling closes it and then calls
 * clearUser(true).
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener
import clickspan.PlaceholderSeats
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.clearUser
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.databinding.DialogServiceAndPrivacyBinding
import linkmovement.Telemetry
import spanbuilder.appendSpan
import spanbuilder.appendText

class ServiceAndPrivacyDialog(context: Context, private val onClick: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Both handlers ignore their view argument. Each opens its page in the topmost activity from
     * ActivityStack, so nothing happens when there is none.
     */
    private companion object {

        /**
         * 隐私政策
         */
        private fun openPrivacyPolicy(view: View) {
            ActivityStack.getTopActivity()?.let {
                it.openWebPage(
                    "https://m.legal-pages.example/privacyPolicy",
                    title = "隐私政策"
                )
            }
        }

        /**
         * 用户协议
         */
        private fun openUserAgreement(view: View) {
            ActivityStack.getTopActivity()?.let {
                it.openWebPage(
                    "https://m.legal-pages.example/privacyPolicy?code=registrationAgreement",
                    title = "用户服务协议"
                )
            }
        }
    }


    /**
     * Binding waits until first access, which is in onCreate after super.onCreate(), rather than
     * running when the object is constructed.
     */
    private val bindingLazy = lazy {
        DialogServiceAndPrivacyBinding.bind(popupImplView)
    }

    private val mBind: DialogServiceAndPrivacyBinding by bindingLazy


    override fun getImplLayoutId(): Int = R.layout.dialog_service_and_privacy

    override fun onCreate() {
        super.onCreate()
        mBind.tvCancel.setDebouncedClickListener { onCancelClick(it) }
        mBind.tvSure.setDebouncedClickListener { onSureClick(it) }

        with(mBind.tvContent) {
            // This movement method is set on the same view that will hold the clickable spans;
            // each span's onClick sends the tapped view to a companion opener.
            movementMethod = Telemetry.getInstance()

            // Pieces are appended in reading order: intro text, the privacy span, "和", the
            // agreement span, then the closing paragraph. Both spans use the same purple color.
            val builder = SpannableStringBuilder()
            builder.appendText("亲爱的星友用户:\n1.欢迎使用星友~为了更好地保障您的个人权益，请您充分阅读并理解")
            builder.appendSpan(
                "《隐私政策》",
                PlaceholderSeats(
                    foregroundColor = Color.parseColor("#FF986DD8"),
                    onClick = { openPrivacyPolicy(it) }
                )
            )
            builder.appendText("和")
            builder.appendSpan(
                "《用户服务协议》",
                PlaceholderSeats(
                    foregroundColor = Color.parseColor("#FF986DD8"),
                    onClick = { openUserAgreement(it) }
                )
            )
            builder.appendText(
                "的全部内容，同意并接受全部条款后开始傅用我们的产品和服务。\n2.为向您提供更加安全、便捷、优质的服务，星友会在您使用相关功能时申请以下设备权限并收集相关信息，您可以自主选择是否授权我们收集这些信息(您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。)并在您的设备设置。"

            )
            this.text = builder
        }
    }

    /**
     * 取消点击事件
     */

    fun onCancelClick(view: View) {
        // The popup is dismissed before clearUser(true) runs, and the view argument is unused.
        dismiss()
        clearUser(true)
    }

    /**
     * 确定点击事件
     */

    fun onSureClick(view: View) {
        // The callback runs before dismiss, so it executes while the popup is still showing.
        onClick.invoke()
        dismiss()
    }

}
