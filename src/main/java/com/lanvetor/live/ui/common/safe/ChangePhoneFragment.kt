/*
 * Lets the user move the account to a new phone number by verifying both the old and the new
 * number with SMS codes. Each "get code" button sends a code request and starts its own 60-second
 * countdown. The old-number countdown belongs to this fragment. The new-number countdown is the
 * shared `interval` from AppGlobals, so it can outlive the fragment and is re-attached on each
 * `initView`. The confirm button checks all four fields, verifies the old code, and only then
 * submits the new number and code.
 */
package com.lanvetor.live.ui.common.safe

import app.util2.AppGlobals.interval
import app.util2.setDebouncedClickListener
import app.util2.showToast
import app.util2.ToastUtils
import com.drake.interval.Interval
import com.drake.interval.IntervalStatus
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.databinding.FragmentChangePhoneBinding
import java.util.concurrent.TimeUnit
import java.lang.ref.WeakReference

//修改手机绑定
class ChangePhoneFragment : BaseVBFragment<FragmentChangePhoneBinding>(FragmentChangePhoneBinding::inflate) {
    /**
     * Counts down from 60 to 1, one tick per second, then runs `finish`; it locks only the
     * old-number button.
     */
    private val countDownInterval = Interval(1, 1, TimeUnit.SECONDS, 60)
    override fun initView() {

        setSystemBarPadding(binding.main)

        binding.titleBar.toolBar.setupToolbar("修改绑定手机号") { requireActivity().finish() }

        // Sends a code to the new number under the "changePhone" event; the shared countdown
        // starts only after `codeRequest` returns inside the OooO block.
        binding.llCode.setDebouncedClickListener {
            if (binding.etForPhoneRe.text.toString().trim().isBlank()) {
                showToast("请输入新手机号")
            } else {
                OooO {
                    GetApi.codeRequest(
                        binding.etForPhoneRe.text.toString(),
                        "changePhone"
                    )
                    ToastUtils.showSuccess("发送成功")
                    interval.start()
                }
            }
        }

        // Same flow for the original number, using the "verifyPhone" event and the fragment-local
        // countdown.
        binding.llForCode.setDebouncedClickListener {
            if (binding.etForPhone.text.toString().trim().isBlank()) {
                showToast("请输入原手机号")
            } else {
                OooO {
                    GetApi.codeRequest(
                        binding.etForPhone.text.toString(),
                        "verifyPhone"
                    )
                    ToastUtils.showSuccess("发送成功")
                    countDownInterval.start()
                }
            }
        }
        // Each tick shows the remaining seconds, e.g. "59秒". `life(viewLifecycleOwner)` binds this
        // subscription to the view's lifecycle.
        countDownInterval.subscribe { seconds ->
            binding.tvlForSendCode.text =
                seconds.toString() + "秒"
            binding.llForCode.isClickable = false
        }.finish {
            binding.tvlForSendCode.text =
                "发送验证码"
            binding.llForCode.isClickable = true
        }.life(viewLifecycleOwner)
        // Checks fields in order (old phone, old code, new phone, new code) and reports only the
        // first empty one.
        binding.btnOk.setDebouncedClickListener {
            if (binding.etForPhone.text.toString().trim().isBlank()) {
                showToast("请输入原手机号")
            } else {
                val oldCode = binding.edForCode.text.toString().trim()
                if (oldCode.isBlank()) {
                    showToast("请输入原手机号验证码")
                } else {
                    if (binding.etForPhoneRe.text.toString().trim().isBlank()) {
                        showToast("请输入新手机号")
                    } else {
                        val newCode = binding.edCode.text.toString().trim()
                        if (newCode.isBlank()) {
                            showToast("请输入新手机号验证码")
                        } else {
                            OooO {
                                // `changeMobile` is posted only after this check's `await`
                                // returns, so the old code is verified first.
                                Get<String>("api/v1/sms/checkSend") {
                                    param("mobile", binding.etForPhone.text.toString())
                                    param("event", "verifyPhone")
                                    param("captcha", oldCode)
                                }.await()
                                Post<String>("api/v1/user/changeMobile") {
                                    param("mobile", binding.etForPhoneRe.text.toString())
                                    param("captcha", newCode)
                                }.await()
                                ToastUtils.showSuccess("修改成功")
                                requireActivity().finish()
                            }
                        }
                    }
                }
            }
        }
        // Runs after the click listeners so a countdown already in progress is reflected in the
        // new view.
        restoreCountdown()
    }

    override fun initData() {}

    private fun restoreCountdown() {
        // The shared interval can outlive this fragment, so callbacks reach it weakly and touch
        // `binding` only while a view exists.
        val ref = WeakReference(this)
        interval.subscribe { seconds -> ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSendCode.text =
                seconds.toString() + "秒"
            binding.llCode.isEnabled = false
        } }.finish { ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSendCode.text =
                "发送验证码"
            binding.llCode.isEnabled = true
        } }
        // Ticks arrive only once per second, so a running countdown disables the button right
        // away.
        if (interval.state == IntervalStatus.STATE_ACTIVE) {
            binding.llCode.isEnabled = false
        }
    }
}
