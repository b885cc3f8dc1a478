/*
 * Bottom sheet for choosing one bank account from a list. The adapter runs in single-select mode,
 * and the account whose id matches curId is checked when the sheet opens. Tapping another account
 * reports it through onSelect and closes the sheet. A separate button opens the bank card list
 * page and reports an empty model instead.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.startCommonActivity
import app.util2.ActivityStack.topActivity
import app.util2.setDebouncedClickListener
import com.lanvetor.live.databinding.DialogCheckoutCardBinding
import com.lanvetor.live.models.BankItemModel
import com.lanvetor.live.ui.common.PageRoute

class CheckoutCardDialog(
    context: Context,
    private val curId: String,
    private val banks: List<BankItemModel>,
    private val onSelect: (result: BankItemModel) -> Unit,
) : BottomPopupView(context) {


    private val binding by lazy {
        DialogCheckoutCardBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_checkout_card
    }

    /**
     * Caps the sheet at 65% of the value from OooOOO0_2.OooOoO0(context), truncated to an int; for
     * 2000 that gives 1300.
     */
    override fun getMaxHeight(): Int {
        return (OooOOO0_2.OooOoO0(context) * 0.65f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding.page.linear().divider {
            setDivider(16, true)
            OooOOO0(true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<BankItemModel>(R.layout.item_select_bank)
            singleMode = true
            onClick(R.id.itemRoot) {
                val item = getModel<BankItemModel>()
                // Tapping the account that is already checked does nothing and keeps the sheet
                // open; in single mode, checking the new row lets the adapter uncheck the previous
                // one.
                if(!item.checked){
                    setChecked(bindingAdapterPosition, true)
                    onSelect.invoke(item)
                    dismiss()
                }
            }
            // Copies the adapter's checked state onto the model's own flag and refreshes its
            // binding, so the row's look follows the selection.
            onChecked { position, checked, allChecked ->
                val item = getModel<BankItemModel>(position)
                item.checked = checked
                item.notifyChange()
            }
        }.models = banks

        // pre-select the current account
        val index = binding.page.models?.indexOfFirst { it is BankItemModel && it.accountId == curId } ?: -1
        // If no account matches curId, or there are no models, the index stays -1 and nothing is
        // pre-checked.
        if (index != -1) {
            binding.page.bindingAdapter.setChecked(index, true)
        }

        binding.tvBindCount.text = "已绑定${banks.size}个账户"
        binding.tvAddBank.setDebouncedClickListener {
            topActivity?.startCommonActivity(PageRoute.BankCardListPage)
            onSelect.invoke(BankItemModel())
            dismiss()
        }
    }
}
