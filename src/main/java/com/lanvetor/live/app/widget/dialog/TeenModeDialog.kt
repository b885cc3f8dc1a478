/*
 * A centered popup that collects a teen-mode password and sends it to the server. onCreate sets
 * the layout from UserConfig.userModel.youngMode and the type argument, then wires two password
 * views. When youngMode is 0, the first entry is stored and a second view asks for it again. The
 * two entries are compared, and a match is posted to the teenMode endpoint. Otherwise a single
 * entry is posted at once: to verifyPassword when type is 1, and to teenMode for any other type.
 * onClick runs only after a request's await returns, and then the dialog closes.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.buildWebUrl
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.databinding.DialogTeenModeBinding
import me.ktx.helper.widget.TeenModePasswordView
import app.util2.ToastUtils
import app.util2.ActivityStack.asFragmentActivity
import app.util2.throttleClicks
import app.util2.ActivityStack.topActivity

class TeenModeDialog(
    context: Context,
    private val type: Int = 0,
    private val onClick: (() -> Unit)? = null
) : CenterPopupView(context) {
    private val binding by lazy { DialogTeenModeBinding.bind(popupImplView) }
    /**
     * Holds the first entry so the confirm view's entry can be compared against it.
     */
    private var password = ""
    private var passwordRe = ""
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_teen_mode
    }

    override fun onCreate() {
        super.onCreate()
        binding.btnClose.throttleClicks {
            dismiss()
        }
        when {
            // youngMode 0 means setup: the reset button is hidden and the tip asks for a new
            // password. onInputComplete repeats this same check, so both places must keep the same
            // condition.
            UserConfig.userModel.youngMode == 0 -> {
                // 首次设置密码
                binding.tvTips.text = "设置密码"
                binding.btnReset.visibility = View.GONE
            }

            else -> {
                if (type == 1) {
                    // 类型为 1 时不显示关闭按钮
                    binding.btnClose.visibility = View.GONE
                }
                // 输入密码
                binding.title.text = "验证密码"
                binding.btnReset.visibility = View.VISIBLE
                binding.tvTips.visibility = View.GONE
            }
        }
        // Opens the customer service page over the top activity. If there is no top activity,
        // nothing happens.
        binding.btnReset.throttleClicks {
            //打开在线客服链接
            topActivity?.openWebPage(
                "https://m.service-host.example/customerService".buildWebUrl(), title = "在线客服"
            )
        }
        binding.etPassword.setOnResultListener(object :
            TeenModePasswordView.PasswordResultListener {
            override fun onInputChanged(password: String?) {
            }

            override fun onInputComplete(password: String?) {
                // A null entry is stored as an empty string.
                this@TeenModeDialog.password = password ?: ""
                when {
                    // 首次设置密码，需要二次验证
                    UserConfig.userModel.youngMode == 0 -> {
                        binding.tvTips.text = "再次确认密码"
                        binding.etPassword.visibility = View.GONE
                        binding.etPasswordRe.visibility = View.VISIBLE
                    }

                    // 验证密码
                    type == 1 -> {
                        // Requests run in scopeDialog on the top activity with cancelable set to
                        // false, so the loading dialog cannot be dismissed mid-request. If the
                        // safe-call chain yields null, nothing is sent and this dialog stays open.
                        topActivity?.asFragmentActivity()
                            ?.scopeDialog(cancelable = false) {
                                Post<String>("api/v1/user/verifyPassword") {
                                    param("password", password)
                                }.await()
                                onClick?.invoke()
                                dismiss()
                            }
                    }

                    // 切换青少年模式
                    else -> {
                        topActivity?.asFragmentActivity()
                            ?.scopeDialog(cancelable = false) {
                                Post<String>("api/v1/user/teenMode") {
                                    param("password", password)
                                }.await()
                                onClick?.invoke()
                                dismiss()
                            }
                    }
                }
            }
        })
        binding.etPasswordRe.setOnResultListener(object :
            TeenModePasswordView.PasswordResultListener {
            override fun onInputChanged(password: String?) {

            }

            override fun onInputComplete(passwordRe: String?) {
                this@TeenModeDialog.passwordRe = passwordRe!!
                // For example, 1234 followed by 1243 shows a mismatch warning and closes the
                // dialog without sending anything.
                if (password != passwordRe) {
                    ToastUtils.showWarning("两次输入密码不一致")
                    dismiss()
                } else {
                    topActivity?.asFragmentActivity()
                        ?.scopeDialog(cancelable = false) {
                            Post<String>("api/v1/user/teenMode") {
                                // The confirmed value equals password here, so the first entry is
                                // what gets sent.
                                param("password", passwordRe)
                            }.await()
                            onClick?.invoke()
                            dismiss()
                        }
                }
            }
        })
    }
}
