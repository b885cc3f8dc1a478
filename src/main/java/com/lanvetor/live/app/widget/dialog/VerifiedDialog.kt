/*
 * A centered popup collects a real name and ID number and posts them for certification. In
 * onCreate the agreement phrase in the protocol text becomes a colored clickable span. The span
 * fetches the agreement URL and opens it on the topmost activity. The OK button only submits once
 * the checkbox is ticked and both fields are non-blank. The post then runs in a non-cancelable
 * dialog scope of the top activity, and user info is refreshed, the popup dismissed and a success
 * toast shown, in that order.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooOOOo
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.databinding.PopVerifiedBinding
import movement.Telemetry
import span.ColoredClickSpan
import spannable.replaceSpan
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.onDebouncedClick

class VerifiedDialog(context: Context) : CenterPopupView(context) {

    private var binding: PopVerifiedBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_verified
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopVerifiedBinding.bind(this.popupImplView)

        // The binding was assigned just above, so this return only satisfies the nullable type.
        val bind = binding ?: return
        // 设置协议文本内容
        bind.tvProtocol.text = "已阅读并同意《实名认证服务协议》".replaceSpan("《实名认证服务协议》") {
            ColoredClickSpan("#EEB04B") {
                // 拉取协议地址后在网页中打开
                OooOOOo {
                    // A null URL is not rejected, and the page is opened with an empty address
                    // instead.
                    val privacyUrl = Get<String?>("api/v1/config/getAgreement") {
                        param("configName", "realService")
                    }.await()
                    // If no activity is on the stack, tapping the link fetches the URL but opens
                    // nothing.
                    val top = ActivityStack.getTopActivity()
                    if (top != null) {
                        top.openWebPage(privacyUrl ?: "", title = "实名认证服务协议")
                    }
                }
            }
        }

        // 设置链接可点击
        bind.tvProtocol.movementMethod = Telemetry.getInstance()
        bind.tvOk.onDebouncedClick {
            // Checks run in order (agreement, name, ID number), and the first failing check shows
            // its warning and stops.
            if (!bind.checkBox.isChecked) {
                ToastUtils.showWarning("请阅读并同意《实名认证服务协议》")
                return@onDebouncedClick
            }
            if (bind.etRealName.text.toString().isBlank()) {
                ToastUtils.showWarning("请输入真实姓名")
                return@onDebouncedClick
            }
            if (bind.etRealNo.text.toString().isBlank()) {
                ToastUtils.showWarning("请输入身份证号码")
                return@onDebouncedClick
            }
            // If there is no top activity, or it can't be turned into a FragmentActivity, the
            // submission is skipped without any message.
            ActivityStack.getTopActivity()?.let { ActivityStack.asFragmentActivity(it) }?.let {
                // cancelable = false keeps the loading dialog up until the request finishes.
                it.scopeDialog(cancelable = false) {
                    Post<String?>("api/v2/user/certification") {
                        json(
                            "userName" to bind.etRealName.text.toString(),
                            "idCard" to bind.etRealNo.text.toString(),
                        )
                    }.await()
                    // This runs only after the post's await returns, so an exception from the
                    // request skips the refresh, the dismiss and the success toast.
                    GetApi.getUserInfo()
                    dismiss()
                    ToastUtils.showToast("实名认证成功")
                }
            }

        }

    }

    override fun onDismiss() {
    }
}
