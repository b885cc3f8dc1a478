/*
 * Lets the signed-in user set or change their password by requesting a verification code for their
 * stored mobile number and posting it with the new password. initView wires the toolbar,
 * visibility toggles, the send-code button and the submit button, then calls observeCountdown.
 * Sending a code starts the interval held in AppGlobals, and observeCountdown subscribes to that
 * interval so the send-code button shows the remaining seconds and stays disabled until it
 * finishes.
 */
package com.lanvetor.live.ui.common.safe

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.drake.interval.IntervalStatus
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.databinding.FragmentChangePassBinding
import java.lang.ref.WeakReference

class ChangePasswordFragment : BaseVBFragment<FragmentChangePassBinding>(FragmentChangePassBinding::inflate) {


    override fun onTick2() {


    }
    override fun initView() {

        setSystemBarPadding(binding.main)

        // Whether the user already has a password picks the title here and the success text after
        // submitting, so one screen serves both setting and changing.
        binding.titleBar.toolBar.setupToolbar(if(UserConfig.userModel.isSetPassword.isTrue()) "修改密码" else "设置密码", onBack = { requireActivity().finish() })
        binding.tvPhone.text=UserConfig.userModel.mobile

        binding.llCode.setDebouncedClickListener {
            OooO {
                // The code is requested with the event "forget", the same event value sent with
                // the password below. The toast and countdown run only after this call returns.
                GetApi.codeRequest(UserConfig.userModel.mobile,"forget")
                ToastUtils.showSuccess("发送成功")
                AppGlobals.interval.start()
            }
        }
        binding.ivShowForPassword.setDebouncedClickListener {
            // The selected state records visibility: selected shows the typed text, unselected
            // masks it again.
            binding.ivShowForPassword.isSelected=!binding.ivShowForPassword.isSelected
            if (binding.ivShowForPassword.isSelected){
                binding.etForPassword.transformationMethod=HideReturnsTransformationMethod.getInstance()
            }else{
                binding.etForPassword.transformationMethod=PasswordTransformationMethod.getInstance()
            }
        }
        binding.ivShowForPasswordRe.setDebouncedClickListener {
            binding.ivShowForPasswordRe.isSelected=!binding.ivShowForPasswordRe.isSelected
            if (binding.ivShowForPasswordRe.isSelected){
                binding.etForPasswordRe.transformationMethod=HideReturnsTransformationMethod.getInstance()
            }else{
                binding.etForPasswordRe.transformationMethod=PasswordTransformationMethod.getInstance()
            }
        }
        binding.btnOk.setDebouncedClickListener {
            // The checks run in order and stop at the first failure. Only the blank checks trim:
            // "abc " against "abc" fails as a mismatch, and the untrimmed text is what gets sent.
            if(binding.etForPassword.text.toString().trim().isBlank()){
                ToastUtils.showWarning("请输入密码")
                return@setDebouncedClickListener
            }
            if(binding.etForPassword.text.toString()!=binding.etForPasswordRe.text.toString()){
                ToastUtils.showWarning("两次密码不一致")
                return@setDebouncedClickListener
            }
            if (binding.edCode.text.toString().trim().isBlank()) {
                ToastUtils.showWarning("请输入验证码")
                return@setDebouncedClickListener
            }

            OooO {
                // The activity is finished only after the awaited request returns, so the screen
                // stays open if it does not complete.
                val res=Post<String>("api/v1/user/forgetPwd"){
                    OooOoo("mobile",UserConfig.userModel.mobile)
                    OooOoo("captcha",binding.edCode.text.toString())
                    OooOoo("password",binding.etForPassword.text.toString())
                    OooOoo("event","forget")
                }.await()
                ToastUtils.showSuccess(  if(UserConfig.userModel.isSetPassword.isTrue()) "修改密码成功" else "设置密码成功")

                requireActivity().finish()
            }
        }

        observeCountdown()
    }

    private fun observeCountdown() {
        // The interval lives in AppGlobals and can outlive this fragment. The weak reference lets
        // the fragment be collected, and the view check skips updates once its view is gone.
        val ref = WeakReference(this)
        AppGlobals.interval.subscribe { count -> ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSendCode.text = "${count}秒"
            binding.llCode.isEnabled = false
        } }.finish { ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSendCode.text = "发送验证码"
            binding.llCode.isEnabled = true
        } }
        //状态为正在运行不重置
        if (AppGlobals.interval.state == IntervalStatus.STATE_ACTIVE) {
            binding.llCode.isEnabled = false
        }
    }
}
