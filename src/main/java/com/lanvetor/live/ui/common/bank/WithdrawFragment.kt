/*
 * Shows a withdrawal form: it loads the user's payout accounts and limits from the server, lets
 * the user switch the target account, shows a live fee estimate and sends the withdrawal request
 * with an SMS code. Each bank-info fetch replaces withdrawModel. bankItem keeps the chosen account
 * and falls back to the first returned bank while no account is set. A countdown shared through
 * AppGlobals gates the send-code button, and it survives this fragment, so the button stays locked
 * if a countdown is already running. onResume fetches bank info again and shows the
 * withdrawal-rule dialog each time the page comes back to the front.
 */
package com.lanvetor.live.ui.common.bank

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.drake.interval.Interval
import com.drake.interval.IntervalStatus
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.widget.dialog.CheckoutCardDialog
import com.lanvetor.live.app.widget.dialog.WithdrawRuleDialog
import com.lanvetor.live.databinding.FragementWithdrawBinding
import com.lanvetor.live.models.BankItemModel
import com.lanvetor.live.models.WithdrawModel
import com.lanvetor.live.ui.common.PageRoute
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import popup.PopupBuilder
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener

class WithdrawFragment : BaseVBFragment<FragementWithdrawBinding>(FragementWithdrawBinding::inflate) {

    /**
     * The account that the submit request and the card-switch dialog use; it is replaced only by a
     * fetch while its accountId is blank, or by a pick in the dialog.
     */
    private var bankItem = BankItemModel()
    /**
     * Latest bank-info response, replaced as a whole on each fetch; it supplies the bound mobile
     * number, the fee rate and the account list.
     */
    private var withdrawModel = WithdrawModel()


    /**
     * The checks run in order and stop at the first failure, so only one warning shows. The amount
     * and code are sent as raw strings, and accountId and mobile come from the last bank-info
     * fetch.
     */
    fun onSubmitClick(view: View) {
        val money = binding.edMoney.text.toString()
        if (money.isEmpty()) {
            ToastUtils.showWarning("请输入金额")
            return
        }

        val verCode = binding.edVerCode.text.toString()
        if (verCode.isEmpty()) {
            ToastUtils.showWarning("请输入验证码")
            return
        }

        // 检查协议是否已勾选
        if (!binding.cbAgreement.isChecked) {
            ToastUtils.showWarning("请阅读并同意《灵活就业合作伙伴协议》")
            return
        }

        OooO {
            // 发送提现请求
            Post<String?>("api/v2/wallet/applyCash") {
                json(
                    "accountId" to bankItem.accountId,  // 银行账户ID
                    "captcha" to verCode,       // 验证码
                    "cash" to money,           // 提现金额
                    "mobile" to withdrawModel.userBankMobile // 手机号
                )
            }.await()
            // 提现申请成功，跳转到提现成功页面
            requireActivity().startCommonActivity(PageRoute.WithdrawSuccessPage)
            // Finishing the activity after opening the success page means Back does not return to
            // this filled-in form.
            requireActivity().finish()
        }
    }




    override fun initView() {
        // Panning rather than resizing keeps the focused input visible when the keyboard opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        setSystemBarPadding(binding.main)
        // 初始化标题栏
        binding.titleBar.toolBar.setupToolbar("提现") {
            onBackClick(it)
        }
        // 提现记录
        binding.titleBar.rightLayout.addView(
            TextView(binding.titleBar.rightLayout.context).apply {
                text = "提现记录"
                textSize = 12f
                setTextColor(Color.parseColor("#999999"))

                setDebouncedClickListener {
                    onWithdrawRecordClick(it)
                }
            }
        )


        // 订阅到计数状态并监听每次计数结果
        val ref = WeakReference(this)
        AppGlobals.getInterval().subscribe {
            ref.get()?.takeIf { f -> f.view != null }?.onCountdownTick(this, it)
        }.finish {
            ref.get()?.takeIf { f -> f.view != null }?.onCountdownFinish(this, it)
        }
        // A countdown started on an earlier visit may still be running. The button stays
        // unclickable until the finish callback turns it back on.
        if (AppGlobals.getInterval().state == IntervalStatus.STATE_ACTIVE) {
            binding.tvSend.isClickable = false
        }
        binding.tvCheckoutCard.setDebouncedClickListener {
            onCheckoutCardClick(it)
        }

        // Up to nine decimals with trailing zeros dropped. For example, an amount of 100 at rate
        // "0.006" shows the fee as 0.6 yuan.
        val df = DecimalFormat("#.#########")
        binding.edMoney.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text leaves the last fee shown unchanged. Text that toFloat cannot parse,
                // such as a lone ".", lands in the catch and shows a fee of 0.
                if (s != null && s.toString().isNotBlank()){
                    try {
                        val money = s.toString().toFloat()
                        // A rate that is not numeric counts as 0, so the fee shows 0 rather than
                        // failing.
                        val index = withdrawModel.serviceChargeNum.toDoubleOrNull()?:0.0
                        binding.tvFee.text = "手续费："+df.format((money*index)) + "元"
                    }catch (e:Exception){
                        binding.tvFee.text = "手续费：" + 0 + "元"
                    }
                }
            }

        })

        binding.tvRegistrationProtocol.setDebouncedClickListener {
            onProtocolClick(it)
        }

        binding.tvSend.setDebouncedClickListener {
            onSendCodeClick(it)
        }
        binding.tvWithdraw.setDebouncedClickListener {
            onSubmitClick(it)
        }
        loadBankInfo()
    }

    private fun loadBankInfo() {
        OooO {
            val model = Post<WithdrawModel>("api/v2/wallet/getBankInfo").await()
            withdrawModel = model
            // Keeps an account the user already picked across reloads. If banks is empty, first()
            // throws.
            if (bankItem.accountId.isBlank()) {
                bankItem = model.banks.first()
            }
            binding.tvTelPhone.text = maskMobile(model.userBankMobile)
            binding.edMoney.hint = "可提现" + model.maxCash + "元"
            if (model.remainWithdrawAmount.isNotBlank()) {
                binding.tvTiXianBalance.text = "本月剩余可提现额度：" + model.remainWithdrawAmount + "元"
            }

            if (model.currentMaxAmount.isNotBlank()) {
                binding.tvWithdrawBalance.text = "可提现总金额：" + model.currentMaxAmount + "元"
            }

            binding.tvBlankName.text = bankItem.bankName
            binding.tvBlankNum.setText(bankItem.bankCardNoSecret)
            // Type 1 gets the Alipay icon; every other type gets the generic bank icon.
            binding.ivBlank.setImageResource(if (bankItem.type == 1) R.mipmap.icon_pay_alipay else R.mipmap.ic_blank)

        }.catch {
            handleError(it)
            requireActivity().finish()
        }
    }

    fun onBackClick(view: View) = requireActivity().finish()

    fun onCountdownTick(cycle: Interval, count: Long) {
        binding.tvSend.text = "${count}秒"
        binding.tvSend.isClickable = false
    }

    fun onCountdownFinish(cycle: Interval, count: Long) {
        binding.tvSend.text = "发送验证码"
        binding.tvSend.isClickable = true
    }

    fun onWithdrawRecordClick(view: View) {
        requireActivity().startCommonActivity(PageRoute.WithdrawInfoPage)
    }

    /**
     * Both paths reload the bank info. A pick with a blank accountId leaves the current selection
     * in place.
     */
    fun onBankSelected(data: BankItemModel) {
        if (!data.accountId.isBlank()) {
            bankItem = data
            loadBankInfo()
            return
        }
        loadBankInfo()

    }

    fun onProtocolClick(view: View) {
        OooO {
            val url = Get<String?>("api/v1/config/getAgreement") {
                // 获取协议配置
                param("configName", "monkeyAgreement")
            }.await()
            // A null response opens the page with an empty URL.
            this@WithdrawFragment.openWebPageInFragment(
                url ?: "",
                title = "灵活就业合作伙伴协议"
            )
        }
    }

    fun onSendCodeClick(view: View) {
        OooO {
            // 发送验证码接口
            GetApi.codeRequest(withdrawModel.userBankMobile,"applyCash")
            // The success toast and the countdown run only after codeRequest returns without
            // throwing.
            ToastUtils.showSuccess("发送成功")
            AppGlobals.getInterval().start()
        }
    }

    // 隐藏手机号第4至7位，不足7位时返回空串
    private fun maskMobile(mobile: String?): String {
        if (mobile.isNullOrEmpty() || mobile.length < 7) {
            return ""
        }
        val maskedChars = mobile.toCharArray()
        // 第4、5、6、7位替换为*
        maskedChars[3] = '*'
        maskedChars[4] = '*'
        maskedChars[5] = '*'
        maskedChars[6] = '*'
        return String(maskedChars)
    }

    override fun onResume() {
        super.onResume()
        // Unlike loadBankInfo, this refresh updates only the two fields and does not redraw the
        // form. The rule dialog opens on every resume.
        OooOo0 {
            val model = Post<WithdrawModel>("api/v2/wallet/getBankInfo").await()
            withdrawModel = model
            if (bankItem.accountId.isBlank()) {
                bankItem = model.banks.first()
            }
            val protocol = Get<String?>("api/v1/config/getAgreement") {
                param("configName", "walletRule")
            }.await()
            PopupBuilder.Builder(requireActivity()).blurPopup(true)
                .asCustomize(WithdrawRuleDialog(requireActivity(),"提现规则", protocol ?: ""))
                .show()
        }
    }

    fun onCheckoutCardClick(view: View) {
        PopupBuilder.Builder(requireActivity())
            .asCustomize(
                CheckoutCardDialog(requireActivity(), bankItem.accountId, withdrawModel.banks) {
                    onBankSelected(it)
                }
            )
            .show()
    }

    override fun onTick2() {

    }
}
