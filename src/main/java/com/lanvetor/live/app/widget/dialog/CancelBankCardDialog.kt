/*
 * Bottom sheet showing a bound account's masked number and bank name; confirming posts its
 * accountId to the unbind endpoint, then toasts, dismisses and runs onClick.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogCancelBankCardBinding
import com.lanvetor.live.models.BankItemModel
import app.util2.ToastUtils
import app.util2.activityOrNull
import app.util2.ActivityStack.asFragmentActivity
import app.util2.setDebouncedClickListener

class CancelBankCardDialog(
    context: Context,

    private val data: BankItemModel,

    private val onClick: () -> Unit
) : BottomPopupView(context) {

    /**
     * Used from onCreate, after super.onCreate has inflated the layout into popupImplView.
     */
    private val mBind by lazy { DialogCancelBankCardBinding.bind(popupImplView) }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_bank_card
    }

    override fun onCreate() {
        super.onCreate()
        mBind.btnClose.setDebouncedClickListener(action = ::onCloseClick)
        mBind.btnCancel.setDebouncedClickListener(action = ::onCancelClick)

        mBind.tvCardNo.text = data.bankCardNoSecret
        mBind.tvContent.text = data.bankName

        // Type 1 gets its own label; any other value uses the bank-card label.
        if (data.type==1){
            mBind.btnOk.text = "解绑支付宝"
        }else{
            mBind.btnOk.text = "解绑银行卡"
        }
        mBind.btnOk.setDebouncedClickListener(action = ::onUnbindClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


    private fun onUnbindClick(view: View) {
        // With no current FragmentActivity the tap does nothing; scopeDialog shows a loading
        // dialog during the request.
        activityOrNull?.asFragmentActivity()?.scopeDialog {
            Post<String>("api/v2/userinfo/unbind") {
                json("accountId" to data.accountId)
            }.await()

            // Runs only if await returns without throwing, so a failed request keeps the sheet
            // open and skips onClick.
            ToastUtils.showSuccess("解绑成功")
            dismiss()

            onClick.invoke()
        }
    }
}
