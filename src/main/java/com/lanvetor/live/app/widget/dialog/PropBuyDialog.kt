/*
 * Shows a bottom popup where the user picks one priced option of a prop and then buys it or starts
 * a gift flow. onCreate wires the views, fills a single-choice grid with unchecked copies of
 * bean.propsSecondList and preselects the first option. The selected price, id and option,
 * together with balance, are shared state read by updateBuyStatus. It runs after each new choice
 * and again once refreshBalance's request returns. Both action buttons check selectedPrice against
 * balance before doing anything else.
 */
package com.lanvetor.live.app.widget.dialog

import coil.Coil
import coil.request.ImageRequest
import android.content.Context
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.drake.net.utils.OooOO0
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.goToRecharge
import com.lanvetor.live.app.ext.launchTask
import com.lanvetor.live.databinding.DialogPropBuyBinding
import com.lanvetor.live.models.PropModel
import com.lanvetor.live.models.WalletDiamond
import o000OoO.OooO0Oo
import o000OoO.OooO0oO
import o000OoO.divider
import o000OoO.setup
import o00OOooO.OooOO0O_2
import app.util2.ToastUtils
import app.util2.ActivityStack.asFragmentActivity
import app.util2.ActivityStack.getTopActivity
import app.util2.setDebouncedClickListener

class PropBuyDialog(
    context: Context,
    private val bean: PropModel
) : BottomPopupView(context) {
    /**
     * Lazy because popupImplView only exists after the layout from getImplLayoutId is inflated;
     * the first access happens in onCreate.
     */
    private val bindingLazy = lazy { DialogPropBuyBinding.bind(popupImplView) }
    private val mBind: DialogPropBuyBinding get() = bindingLazy.value
    var selectedPrice = 0
    private var selectedId:String? = null
    var selectedProps:PropModel.PropsSecond = PropModel.PropsSecond()
    /**
     * Stays 0 until refreshBalance finishes, so until then any positive price counts as
     * unaffordable.
     */
    private var balance = 0L

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_prop_buy
    }

    override fun onCreate() {
        super.onCreate()
        mBind.ivClose.setDebouncedClickListener {
            OooOOO0()
        }
        mBind.tvRecharge.setDebouncedClickListener {
            getTopActivity()?.goToRecharge()
        }
        // Only type 0 shows the current user's avatar; every other type hides that view.
        if (bean.type == 0) {
            val avatar = UserConfig.userModel.avatar
            Coil.imageLoader(mBind.ivHeard.context)
                .enqueue(ImageRequest.Builder(mBind.ivHeard.context).data(avatar).target(mBind.ivHeard).build())
            mBind.ivHeard.isVisible = true
        } else {
            mBind.ivHeard.isGone = true
        }
        val logo = bean.logo
        Coil.imageLoader(mBind.ivLogo.context)
            .enqueue(ImageRequest.Builder(mBind.ivLogo.context).data(logo).target(mBind.ivLogo).build())
        mBind.tvName.text = bean.name
        val mAdapter = mBind.recyList.OooO0oO(3)
            .divider {
                setDivider(16, true)
                orientation = DividerOrientation.GRID
            }.setup {
                addType<PropModel.PropsSecond>(R.layout.item_prop_pay)
                singleMode = true
                // Writes the checked flag onto the row's model and calls notifyChange so the row
                // redraws; with singleMode, checking one row unchecks the one checked before.
                onChecked { position, checked, allChecked ->
                    (OooOoO0(position) as PropModel.PropsSecond)
                        .run {
                            this.checked = checked
                            notifyChange()
                        }
                }
                R.id.itemRoot.onClick {
                    val model = OooO0oO() as PropModel.PropsSecond
                    // A click on a row that is already checked does nothing, so the selection
                    // fields change only when a different option is chosen.
                    if (!model.checked) {
                        this@setup.setChecked(bindingAdapterPosition, true)
                        selectedPrice = model.price
                        selectedId = model.id
                        selectedProps = model
                        updateBuyStatus()
                    }
                }
            }
        // the adapter gets unchecked copies of the options
        mAdapter.OoooOOo(bean.propsSecondList.map { it.copy(checked = false) })
        // preselect the first option
        if (bean.propsSecondList.isNotEmpty()) {
            // The fields point at the original list element, while setChecked(0, true) checks the
            // adapter's copy at position 0. With an empty list, price stays 0 and id stays null.
            selectedPrice = bean.propsSecondList[0].price
            selectedId = bean.propsSecondList[0].id
            selectedProps = bean.propsSecondList[0]
            updateBuyStatus()
            mBind.recyList.OooO0Oo().setChecked(0, true)
        }
        refreshBalance()
        mBind.tvBestow.setDebouncedClickListener {
            // Int is compared with Long; an equal price and balance passes, for example 100
            // against 100.
            if (selectedPrice> balance){
                ToastUtils.showWarning("余额不足，请先充值")
                return@setDebouncedClickListener
            }
            // The send dialog's callback value goes, with bean and selectedProps, into
            // ConfirmBestowDialog, and then OooOOO0 is called on this popup.
            OooOO0O_2.OooO00o_2(context).OooOo0(true).OooO0o(PropSendDialog(context) {
                OooOO0O_2.OooO00o_2(context).OooOo0(true)
                    .OooO0o(ConfirmBestowDialog(context, bean,selectedProps,it)).Oooo000()
                OooOOO0()
            }).Oooo000()
        }
        mBind.buyStatus.setDebouncedClickListener {
            if (selectedPrice > balance){
                ToastUtils.showWarning("余额不足，请先充值")
                return@setDebouncedClickListener
            }
            // If there is no top activity, or it can't be used as a FragmentActivity, the click
            // does nothing.
            getTopActivity()?.asFragmentActivity()?.let { act ->
                act.OooOO0 {
                    Post<String>("api/v2/props/propsInfo/buyProps") {
                        // isSendOther is 0 here, and the option is sent as secondId, taken from
                        // the last selection.
                        json("isSendOther" to 0, "propsId" to bean.id, "secondId" to selectedId)
                    }.await()
                    // Reached only after the await returns, so the toast and OooOOO0 follow the
                    // server's reply.
                    ToastUtils.showSuccess("购买成功")
                    OooOOO0()
                }
            }
        }
    }
    private fun refreshBalance(){
        lifecycleScope.launchTask{
            val diamond = Post<WalletDiamond>("api/v2/wallet/queryByMyDiamond").await()
            // The same diamondCost value is shown as text and stored as balance before the buttons
            // are re-evaluated.
            mBind.tvBalance.text= diamond.diamondCost.toString()
            balance = diamond.diamondCost
            updateBuyStatus()
        }
    }

    private fun updateBuyStatus(){
        // For example, price 100 and balance 80 shows cantBuy and leaves both buttons unselected,
        // while balance 100 shows the price and selects them.
        if(selectedPrice>balance){
            mBind.tvBuy.isGone = true
            mBind.tvNowPrice.isGone = true
            mBind.cantBuy.isVisible = true
            mBind.buyStatus.isSelected = false
            mBind.tvBestow.isSelected = false
            mBind.tvBestow.setTextColor("#FFE8E8E8".toColorInt())
            mBind.tvBestow.setBorderColor("#FFE8E8E8".toColorInt())
        }else{
            mBind.tvNowPrice.text = selectedPrice.toString()
            mBind.tvBuy.isVisible = true
            mBind.tvNowPrice.isVisible = true
            mBind.cantBuy.isGone = true
            mBind.buyStatus.isSelected = true
            mBind.tvBestow.isSelected = true
            mBind.tvBestow.setTextColor("#FF986DD8".toColorInt())
            mBind.tvBestow.setBorderColor("#FF986DD8".toColorInt())
        }
    }
}
