/*
 * Bottom sheet for picking a payment method for a fixed amount: the radio buttons update payType,
 * and the pay button passes the amount and the current payType to onClick before closing.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import app.util2.setDebouncedClickListener
import com.lanvetor.live.databinding.DialogChoosePayTypeBinding

class ChoosePayTypeDialog(
    context: Context,
    private val money: String,
    private val onClick: (money: String, payType: String) -> Unit,
) : BottomPopupView(context) {


    private val binding by lazy { DialogChoosePayTypeBinding.bind(popupImplView) }

    /**
     * Only the radio listener writes this; any other checked id leaves it unchanged.
     */
    var payType = "wx" //支付类型  wx微信支付  ali支付宝支付

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_pay_type
    }

    override fun onCreate() {
        super.onCreate()
        binding.btnClose.setDebouncedClickListener {
            dismiss()
        }
        binding.btnOk.text = "立即支付 ￥${money}"
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_wx -> {
                    payType = "wx"
                }
                R.id.radio_ali -> {
                    payType = "ali"
                }
            }
        }
        // Checks the wx option after the listener is registered, so the default selection and
        // payType agree when the sheet opens.
        binding.radioWx.toggle()

        binding.btnOk.setDebouncedClickListener {
            onClick(money, payType)
            dismiss()
        }
    }
}
