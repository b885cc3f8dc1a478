/*
 * Verifies the logged-in user's phone by SMS code. Depending on `type`, it either confirms the
 * phone or submits an account-cancellation request. Tapping the code area requests a code and
 * starts the app-wide `AppGlobals.interval` countdown. The confirm button then checks the code or
 * posts the cancellation. Because the countdown is global, the send button stays locked even if
 * the fragment is reopened.
 */
package com.lanvetor.live.ui.common.safe

import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.drake.interval.IntervalStatus
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.bundle
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.databinding.FragmentVerifyUserBinding
import java.lang.ref.WeakReference

class VerifyUserFragment : BaseVBFragment<FragmentVerifyUserBinding>(FragmentVerifyUserBinding::inflate) {

    // 0：验证手机号，2：注销账号
    private val type: Int by bundle(defValue = 0)
    /**
     * `reason` and `reasonType` are read only by the cancellation request.
     */
    private val reason: String by bundle(defValue = "")
    private val reasonType: String by bundle(defValue = "")

    override fun onTick2() {
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.apply {
            toolBar.setupToolbar("验证身份") {
                requireActivity().finish()
            }
        }

        binding.tvPhone.text = UserConfig.userModel.mobile
        if (type == 2) {
            binding.btnOk.text = "确认注销"
        }
        binding.llCode.setDebouncedClickListener {
            scopeDialog {
                GetApi.codeRequest(
                    UserConfig.userModel.mobile,
                    when (type) {
                        0 -> {
                            "verifyPhone"
                        }

                        2 -> {
                            "cancelApply"
                        }

                        else -> {
                            ""
                        }
                    }
                )
                ToastUtils.showSuccess("发送成功")
                // Starting the shared interval drives the subscribers registered in
                // `startCountdown`, which update the label and disable sending.
                AppGlobals.interval.start()
            }
        }


        binding.btnOk.setDebouncedClickListener {
            val code = binding.edCode.text.toString().trim()
            if (code.isBlank()) {
                ToastUtils.showWarning("请输入验证码")
                return@setDebouncedClickListener
            }

            // `cancelable = false` keeps the user from dismissing the dialog while the request is
            // in flight.
            scopeDialog(cancelable = false) {
                //注销
                if (type == 2) {
                    Post<String>("api/v2/userinfo/cancelApply") {
                        json(
                            "captcha" to code,
                            "mobile" to UserConfig.userModel.mobile,
                            "reason" to reason,
                            "type" to reasonType
                        )
                    }.await()
                    //注销成功，退出登录
                    LoginGuard.logout()
                    // Returning here keeps the cancellation path from falling through to the phone
                    // check below.
                    return@scopeDialog
                }
                //验证手机号
                Get<String>("api/v1/sms/checkSend") {
                    param("mobile", UserConfig.userModel.mobile)
                    param("event", "verifyPhone")
                    param("captcha", code)
                }.await()
                ToastUtils.showSuccess("验证成功")
                requireActivity().finish()
            }

        }
        startCountdown()
    }

    private fun startCountdown() {
        // A weak reference lets the global interval avoid holding this fragment. The `view !=
        // null` check skips UI updates after the view is destroyed.
        val ref = WeakReference(this)
        AppGlobals.interval.subscribe { remain -> ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSendCode.text = "${remain}秒"
            binding.llCode.isEnabled = false
        } }.finish { ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSendCode.text = "发送验证码"
            binding.llCode.isEnabled = true
        } }
        // The subscription only reacts on a tick, so a countdown already running when the fragment
        // opens must disable the button at once.
        if (AppGlobals.interval.state == IntervalStatus.STATE_ACTIVE) {
            binding.llCode.isEnabled = false
        }
    }
}
