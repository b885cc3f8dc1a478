/*
 * Binds an Alipay account for withdrawals, prefilling the account name and mobile from the user
 * profile. The mobile is used both to request an SMS code and in the bind request. A countdown
 * from AppGlobals drives the send button's label and clickability. Because that interval is
 * obtained from AppGlobals rather than created here, a countdown started earlier can still be
 * running when this screen opens. A successful bind returns RESULT_OK and closes the activity. The
 * protocol and about links fetch a string by config name and open it as a web page.
 */
package com.lanvetor.live.ui.common.bank

import android.app.Activity
import android.view.View
import com.drake.interval.Interval
import com.drake.interval.IntervalStatus
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.databinding.FragementAlipayWithdrawNewBinding
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import java.lang.ref.WeakReference

class WithdrawNewAlipayFragment : BaseVBFragment<FragementAlipayWithdrawNewBinding>(
    FragementAlipayWithdrawNewBinding::inflate
) {
    override fun initView() {
        setSystemBarPadding(binding.main)

        /* 倒计时 */
        startCountdown()

        binding.imgBack.setDebouncedClickListener { onBackClick(it) }

        binding.tvRegistrationProtocol.setDebouncedClickListener { onProtocolClick(it) }

        binding.ivAbout.setDebouncedClickListener { onAboutClick(it) }

        binding.tvTelPhone.text = UserConfig.userModel.mobile

        binding.tvSend.setDebouncedClickListener { onSendCodeClick(it) }

        binding.tvApply.setDebouncedClickListener {
            onSubmitClick(it)
        }

        binding.edCard.setText(UserConfig.userModel.userName)

    }

    override fun onTick2() {

    }

    /* 返回 */
    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun startCountdown() {
        // The interval outlives this fragment, so callbacks hold it weakly and skip updates once
        // the view is gone; otherwise the binding would be touched after the view is destroyed.
        val ref = WeakReference(this)
        AppGlobals.getInterval()
            .subscribe { count -> ref.get()?.takeIf { f -> f.view != null }?.onCountdownTick(this, count) }
            .finish { count -> ref.get()?.takeIf { f -> f.view != null }?.onCountdownFinish(this, count) }

        // 如果在激活状态 设置不可点击
        if (AppGlobals.getInterval().state == IntervalStatus.STATE_ACTIVE) {
            // Covers a countdown already running before this screen subscribed, so the button
            // stays disabled until the finish callback re-enables it.
            binding.tvSend.isClickable = false
        }
    }

    private fun onCountdownTick(time: Interval, count: Long) {
        // The button shows the count passed by the interval, for example 42 becomes "42秒".
        binding.tvSend.text = "${count}秒"
        binding.tvSend.isClickable = false
    }

    private fun onCountdownFinish(time: Interval, count: Long) {
        binding.tvSend.text = "发送验证码"
        binding.tvSend.isClickable = true
    }

    /* 协议 */
    private fun onProtocolClick(view: View) {
        scopeNetLife {
            val data = Get<String?>("api/v1/config/getAgreement") {
                param("configName", "monkeyAgreement")
            }.await()
            // A null response is passed on as an empty string rather than skipping the page.
            this@WithdrawNewAlipayFragment.openWebPageInFragment(data ?: "", title = "灵活就业合作伙伴协议")
        }
    }

    /* 关于 */
    private fun onAboutClick(view: View) {
        scopeNetLife {
            val data = Get<String?>("api/v1/config/getAgreement") {
                param("configName", "depositWithdraw")
            }.await()
            this@WithdrawNewAlipayFragment.openWebPageInFragment(data ?: "", title = "充值提现")
        }
    }

    /* 提交 */
    private fun onSubmitClick(view: View?) {
        // This value is the Alipay account and is sent as bankCardNo, while the value read from
        // edVerCode below is sent as captcha.
        val code = binding.edAlipayName.text.toString()
        if (code.isEmpty()) {
            ToastUtils.showWarning("请输入支付宝账号")
            return
        }
        // Only blank values and values shorter than 11 characters are rejected; a 10-character
        // mobile fails, but longer ones pass.
        if (binding.tvTelPhone.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入手机号")
            return
        } else if (binding.tvTelPhone.text.toString().length < 11) {
            ToastUtils.showWarning("请输入正确的手机号")
            return
        }
        val phone = binding.edVerCode.text.toString()
        if (phone.isEmpty()) {
            ToastUtils.showWarning("请输入验证码")
            return
        }

        if (!binding.cbXieyi.isChecked) {
            ToastUtils.showWarning("请阅读并同意《灵活就业合作伙伴协议》")
            return
        }

        // The success toast, result and finish run only if await returns without throwing, so a
        // failed bind leaves the screen open.
        scopeNetLife {
            Post<String?>("api/v2/userinfo/bind") {
                json(
                    "bankCardNo" to code,
                    "captcha" to phone,
                    "type" to 1,
                    "mobile" to binding.tvTelPhone.text.toString()
                )
            }.await()

            ToastUtils.showSuccess("绑定成功")
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /* 发送验证码 */
    private fun onSendCodeClick(view: View) {
        // Uses the same mobile checks as submit, so a code can only be requested for a value that
        // would also pass at submission.
        if (binding.tvTelPhone.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入手机号")
            return
        } else if (binding.tvTelPhone.text.toString().length < 11) {
            ToastUtils.showWarning("请输入正确的手机号")
            return
        }
        scopeNetLife {
            val phone = binding.tvTelPhone.text.toString()
            // The countdown starts only after this request returns, so a failed request leaves the
            // button clickable for a retry.
            GetApi.codeRequest(phone, "changeBinding")
            ToastUtils.showSuccess("发送成功")

            /* 启动倒计时 */
            AppGlobals.getInterval().start()
        }
    }
}
