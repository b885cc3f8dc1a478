/*
 * Shows a bottom popup that converts the user's charm balance into gold. onCreate fetches the
 * exchange config and the charm balance in a blocking dialog scope, then fills in the labels and
 * sets redeemCharm and size. The OK button reads those fields later, and after a confirm step it
 * passes the charm amount to onClick. If there is no top activity, or either request fails, the
 * popup dismisses itself.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import app.clip.DialogHelper
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRedeemCoinBinding
import com.lanvetor.live.models.ConfigGroupModel
import com.lanvetor.live.models.WalletCharmModel
import kotlin.math.floor

//兑换金币的弹窗
class RedeemCoinDialog(
    context: Context,
    val onClick: (changeValue: String) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_redeem_coin

    /**
     * Bound lazily because popupImplView exists only after the layout is inflated.
     */
    private val mBind by lazy {
        DialogRedeemCoinBinding.bind(popupImplView)
    }

    //礼物兑换值的配置
    private var configGroup = ConfigGroupModel()
    private var walletCharm = WalletCharmModel()

    //兑换的魅力值
    private var redeemCharm = 0
    //实际兑换的金币
    var size = 0

    //根据金币和魅力值计算兑换的金币
    private fun calculateGold(changeGold: Double,usableCharm:Int): Int {
        return (changeGold*usableCharm).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        //请求数据
        ActivityStack.topActivity?.let { ActivityStack.asFragmentActivity(it) }?.scopeDialog(cancelable = false) {
            configGroup = Get<ConfigGroupModel>("api/v1/config/queryByConfigGroup") {
                param("configGroup", "goldDiamondCharisma")
            }.await()
            walletCharm = Post<WalletCharmModel>("api/v2/wallet/queryByMyCharm").await()

            mBind.tvCharmNumber.text = "魅力值余额：${walletCharm.usableCharm}"

            //向下取整到100的倍数
            redeemCharm = (floor(walletCharm.usableCharm / 100.0).toInt())*100

            // Example: a usableCharm of 1234 becomes floor(12.34)=12, so 1200 charm is used.
            val integer = redeemCharm

            mBind.tvCharm.text = integer.toString()

            // With changeGold "0.5", the description shows 50% and 1200 charm gives 600 gold.
            val parseDouble = configGroup.changeGold.toDouble()
            mBind.tvDesc.text = "可兑换金币=可兑换礼物的总魅力值*${(100*parseDouble).toInt()}%"

            val rmb = calculateGold(parseDouble, integer)
            size = rmb
            mBind.tvGold.text = rmb.toString()
        }?.catch {
            handleError(it)
            dismiss()
        } ?: dismiss()

        mBind.btnClose.setDebouncedClickListener { dismiss() }
        mBind.btnOk.setDebouncedClickListener {
            // size stays 0 while the request runs, or when the balance is under 100.
            if (size <= 0) {
                ToastUtils.showWarning("暂时没有魅力值")
                return@setDebouncedClickListener
            }
            //弹出确认框
            DialogHelper.showConfirm(context, "是否确认兑换金币", "一经兑换，不可退回") {
                // Passes the charm amount rather than the gold amount.
                onClick(redeemCharm.toString())
                dismiss()
            }
        }
    }
}
