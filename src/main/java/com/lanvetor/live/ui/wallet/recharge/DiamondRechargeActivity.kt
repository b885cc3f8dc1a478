/*
 * Lets the user choose a diamond recharge amount and pay for it with WeChat or Alipay, then shows
 * the updated diamond balance. initView loads the first-charge banner and fetches the recharge
 * menu. It appends one extra cell for a custom amount, wires the agreement and customer-service
 * links, and sets the confirm button. setupList turns the list into a three-column,
 * single-selection grid that the menu fills. Confirm checks the agreement, the selection and any
 * custom amount, opens a payment-type dialog, posts an order request and passes the server result
 * to the chosen payment SDK. Success reports the amount and calls getDiamondRefresh, which
 * onResume also calls.
 */
package com.lanvetor.live.ui.wallet.recharge

import pay.alipay.AliPayHelper
import pay.alipay.PayOrder
import android.graphics.Color
import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import app.auth.callback.LoginCallback
import clickspan.ClickableSpanCompat
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.span.ColorSpan
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.buildUrl
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.utils.report.ReportUser
import com.lanvetor.live.app.widget.dialog.ChoosePayTypeDialog
import com.lanvetor.live.databinding.ActivityDiamondRechargeBinding
import com.lanvetor.live.databinding.ItemDiamondRechargeEditBinding
import com.lanvetor.live.models.AliPayModel
import com.lanvetor.live.models.MyDiamondModel
import com.lanvetor.live.models.RechargerModel
import com.lanvetor.live.models.WxPayModel
import coil.Coil
import coil.request.ImageRequest
import linkmovement.Telemetry
import popup.PopupBuilder
import recyclerutils.adapterOf
import recyclerutils.divider
import recyclerutils.grid
import recyclerutils.models
import recyclerutils.setup
import spanutils.setClickSpan
import app.util2.ToastUtils
import app.util2.onClick

/**
 * 充值钻石界面
 */
class DiamondRechargeActivity :
    BaseVBActivity<ActivityDiamondRechargeBinding>(ActivityDiamondRechargeBinding::inflate) {

    override fun initView() = binding.run {
        setSystemBarPadding(main)

        // 标题
        titleBar.toolBar.setupToolbar("钻石充值") { finish() }

        // 首充
        Coil.imageLoader(ivDiamondRecharge.context).enqueue(
            ImageRequest.Builder(ivDiamondRecharge.context)
                .data("https://file.livestream.example/mobile/img_diamond_recharge_first_charge.webp")
                .target(ivDiamondRecharge)
                .build()
        )

        // 列表
        scopeNetLife {
            // The menu arrives asynchronously; when it does, it replaces the grid's models.
            val data = Get<List<RechargerModel>>("api/v2/recharge/queryRechargeMenu").await()
            // The appended item has itemType 1, and setupList maps any itemType other than 0 to
            // the edit layout, so it becomes the custom-amount cell. Example: 5 menu entries give
            // 6 cells, and the last one is editable.
            rvContent.models = data.toMutableList().apply { add(RechargerModel(itemType = 1)) }
        }

        // onResume also calls this, so on first open the balance is requested twice.
        getDiamondRefresh()

        tvServicePhone.text = "遇到充值问题？".setClickSpan(
            "在线客服",
            ColorSpan(this@DiamondRechargeActivity, R.color.color_8557FF)
        )
        tvServicePhone.onClick {
            var url = "https://m.livestream.example/customerService"
            url = url.buildUrl()
            openWebPage(url, title = "在线客服")
        }

        // The clickable span needs this movement method to receive taps.
        tvCheckReg.movementMethod = Telemetry.getInstance()
        tvCheckReg.text = "请阅读并同意".setClickSpan(
            "《充值服务协议》",
            ClickableSpanCompat(Color.parseColor("#8557FF")) {
                scopeDialog {
                    val data = Get<String?>("api/v1/config/getAgreement") {
                        param("configName", "rechargeMessage")
                    }.await()
                    // A null response opens the page with an empty string.
                    openWebPage(data ?: "", title = "充值服务协议")
                }
            },
        )

        ivDiamondRecharge.onClick {
            scopeDialog {
                val data = Get<String?>("api/v1/config/getAgreement") {
                    param("configName", "firstRule")
                }.await()
                // Every image tag gets an inline style so images scale to the page width. Example:
                // "<img src=a.png>" becomes "<img style=\"max-width:100%;height:auto\"
                // src=a.png>".
                val fix = (data ?: "").replace("<img", "<img style=\"max-width:100%;height:auto\"")
                openWebPage(fix, title = "首充说明")
            }
        }

        // The checks run in order: agreement box, a selection, then the custom amount. The first
        // failure shows a warning and stops.
        btnOk.onClick {
            if (!checkReg.isChecked) {
                ToastUtils.showWarning("请先阅读并同意协议")
                return@onClick
            }
            if (rvContent.adapterOf.checkedCount == 0) {
                ToastUtils.showWarning("请选择充值数量")
                return@onClick
            }
            // Only the custom cell needs amount validation. Because the grid is in singleMode,
            // first() is the only checked model.
            if (rvContent.adapterOf.checkedCount > 0
                && rvContent.adapterOf.getCheckedModels<RechargerModel>().first().itemType == 1
            ) {
                // Empty or non-numeric text makes toIntOrNull return null, which counts as 0 and
                // is rejected. Example: "abc" → 0 → warning.
                if ((rvContent.adapterOf.getCheckedModels<RechargerModel>().first()
                        .editMoney.toIntOrNull() ?: 0) == 0
                ) {
                    ToastUtils.showWarning("请输入充值金额")
                    return@onClick
                }
                // The limit is inclusive: "10000" passes and "10001" is rejected.
                if ((rvContent.adapterOf.getCheckedModels<RechargerModel>().first()
                        .editMoney.toIntOrNull() ?: 0) > 10000
                ) {
                    ToastUtils.showWarning("充值数量不能超过一万")
                    return@onClick
                }
            }
            // The dialog gets the selected model's realPrice. Its callback returns a price and a
            // type string. "wx" goes to WeChat, and any other type goes to Alipay.
            PopupBuilder.Builder(this@DiamondRechargeActivity)
                .dismissOnTouch(true)
                .asCustom(ChoosePayTypeDialog(
                    this@DiamondRechargeActivity,
                    rvContent.adapterOf.getCheckedModels<RechargerModel>().first().realPrice,
                    { price, type ->
                        if (type == "wx") {
                            // cancelable = false keeps the loading dialog up until the order
                            // request finishes.
                            scopeDialog(cancelable = false) {
                                val data = Post<WxPayModel>("api/v1/recharge/wxPay") {
                                    param("money", price)
                                }.await()
                                // The server's result is handed to the WeChat SDK unchanged, and
                                // the listener reports each outcome as a toast.
                                WeChatClient.payment(data.result,
                                    object : OnWeChatPaymentListener {
                                        override fun onNotInstall() {
                                            ToastUtils.showError("请先安装微信")
                                        }

                                        override fun onWeChatPaymentAuthDenied() {
                                            ToastUtils.showError("微信验证失败")
                                        }

                                        override fun onWeChatPaymentCancel() {
                                            ToastUtils.showWarning("用户取消支付")
                                        }

                                        override fun onWeChatPaymentError(
                                            errorCode: Int?,
                                            message: String?,
                                        ) {
                                            ToastUtils.showError("$errorCode\n$message")
                                        }

                                        override fun onWeChatPaymentStart() {
                                            ToastUtils.showBlank("充值开始")
                                        }

                                        override fun onWeChatPaymentSuccess() {
                                            ToastUtils.showSuccess("充值成功")
                                            // Reports event 3 with the paid amount. A price that
                                            // does not parse as a number is reported as 0.0. The
                                            // balance is then refetched.
                                            ReportUser.userReport(3, price.toDoubleOrNull() ?: 0.0)
                                            getDiamondRefresh()
                                        }
                                    })
                            }
                        } else {
                            scopeDialog(cancelable = false) {
                                val data = Post<AliPayModel>("api/v1/recharge/aliPay") {
                                    param("money", price)
                                }.await()
                                // The server's result string becomes the Alipay order info.
                                val payOrder = PayOrder().apply { orderInfo = data.result }
                                AliPayHelper().pay(this@DiamondRechargeActivity, payOrder,
                                    object : LoginCallback {
                                        override fun onError(code: Int, message: String?) {
                                            ToastUtils.showError("支付失败，$message")
                                        }

                                        override fun cancel() {
                                            ToastUtils.showWarning("用户取消支付")
                                        }

                                        override fun success() {
                                            ToastUtils.showSuccess("充值成功")
                                            // Mirrors the WeChat success path: report the amount,
                                            // then refetch the balance.
                                            ReportUser.userReport(3, price.toDoubleOrNull() ?: 0.0)
                                            getDiamondRefresh()
                                        }
                                    })
                            }
                        }
                    }
                ))
                .show()
        }
        setupList()
    }

    /**
     * Configures the grid that the menu request in initView later fills. initView calls this as
     * its last step.
     */
    fun setupList() {
        binding.rvContent.grid(3).divider {
            setDivider(6, true)
            orientation = DividerOrientation.GRID
        }.setup {
            // itemType 0 uses the fixed-amount layout. Every other value, such as the appended
            // custom item, uses the edit layout.
            addType<RechargerModel> { if (itemType == 0) R.layout.item_diamond_recharge else R.layout.item_diamond_recharge_edit }
            onBind {
                // Recycled edit cells keep their previous TextWatcher in the view's tag. It is
                // removed before a new one is added, so watchers do not pile up or act on a stale
                // model.
                if (itemViewType == R.layout.item_diamond_recharge_edit) {
                    val itemBinding = getBinding<ItemDiamondRechargeEditBinding>()
                    val model = getModel<RechargerModel>()
                    (itemBinding.editText.tag as? TextWatcher)?.let { itemBinding.editText.removeTextChangedListener(it) }
                    itemBinding.editText.tag = itemBinding.editText.doAfterTextChanged {
                        // Typing in the custom field selects its cell if it is not already
                        // selected.
                        if (!model.checked) setChecked(bindingAdapterPosition, true)
                    }
                }
            }
            // Checking one cell unchecks the others, so at most one model is ever checked.
            singleMode = true
            // Copies the adapter's check state into the model and notifies it, so bound views
            // redraw the selection.
            onChecked { position, checked, allChecked ->
                val model = getModel<RechargerModel>(position)
                model.checked = checked
                model.notifyChange()
            }
            // Tapping an already-selected cell does nothing, so tapping cannot deselect an item.
            onClick(R.id.itemRoot) {
                if (!getModel<RechargerModel>().checked) setChecked(bindingAdapterPosition, true)
            }
        }
    }

    /**
     * Refetches the balance every time the screen returns to the foreground, for example after the
     * user leaves for a payment app.
     */
    override fun onResume() {
        super.onResume()
        getDiamondRefresh()
    }

    private fun getDiamondRefresh() {
        scopeNetLife {
            // The response's diamondCost is written as the displayed diamond amount.
            val data = Post<MyDiamondModel>("api/v2/wallet/queryByMyDiamond").await()
            binding.tvDiamondAmount.text = data.diamondCost.toString()
        }
    }
}
