/*
 * Bottom popup that lets the user pick a reason to cancel an order or to decline one, then posts
 * that choice. The type value sets the reason list, the title texts and whether the daily reject
 * notice shows. On confirm, the wheel's current item is sent along with a status from
 * OrderStatusEnum, and then the popup dismisses and runs onClick.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.drake.net.Post
import com.drake.net.utils.OooOO0
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogCancelOrderBinding
import com.lanvetor.live.models.OrderStatusEnum

class CancelOrderDialog(
    context: Context,
    private val orderId: String,
    private val type: Int,          /* 1 取消订单 2 拒绝接单 */
    private val rejectNum: Int,
    private val onClick: () -> Unit
) : BottomPopupView(context) {

    /**
     * Fixed once at construction. Any type other than 1 gets the reject reasons, the same test the
     * title texts use.
     */
    private val items: MutableList<String> =
        if (type == 1)
            mutableListOf("大神未响应", "我就试试怎么下单", "订单信息填写有误", "大神要求取消", "我临时有事，不想玩了", "其他")
        else
            mutableListOf("用户订单要求涉黄", "我当前有单，无法接单", "我临时有事，不能接单了", "用户要求拒绝", "订单单价太低", "其他")

    /**
     * Lazy, so the binding is first made in onCreate, after super.onCreate(), against
     * popupImplView.
     */
    private val mBind by lazy { DialogCancelOrderBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.dialog_cancel_order

    override fun onCreate() {
        super.onCreate()
        mBind.btnClose.setDebouncedClickListener { dismiss() }
        mBind.btnCancel.setDebouncedClickListener { dismiss() }
        mBind.tvTitle.text = if (type == 1) "取消订单" else "拒绝接单"
        mBind.tvReason.text = if (type == 1) "取消理由" else "拒绝理由"
        if (type == 2) {
            mBind.llIssue.visibility = VISIBLE
            // rejectNum is shown as passed in, so 1 renders as (1/3). It is not checked against
            // the limit here.
            mBind.tvIssue.text = "您每天有3次拒绝接单的机会（${rejectNum}/3）"
            mBind.llIssue.setDebouncedClickListener {
                ToastUtils.showToast("大神当天(24h)拒绝接单最多次数3次，当天每次拒绝接单后推荐位降权10位")
            }
            mBind.wheelView.setData(items)
        } else {
            mBind.llIssue.visibility = GONE
        }
        mBind.wheelView.setData(items)
        mBind.btnOk.setDebouncedClickListener {
            // Submit the selected reason from the current top activity's scope
            ActivityStack.topActivity?.let { ActivityStack.asFragmentActivity(it) }?.OooOO0 {
                // Both branches post to the same endpoint with the same fields. They differ only
                // in receiveStatus, which is CANCEL for type 1 and REJECT otherwise.
                if (type == 1) {
                    Post<String>("api/v2/order/changeOrderType") {
                        addParams(
                            "orderId" to orderId,
                            "receiveStatus" to OrderStatusEnum.CANCEL.value,
                            "content" to mBind.wheelView.getCurrentItem()
                        )
                    }.await()
                } else {
                    Post<String>("api/v2/order/changeOrderType") {
                        addParams(
                            "orderId" to orderId,
                            "receiveStatus" to OrderStatusEnum.REJECT.value,
                            "content" to mBind.wheelView.getCurrentItem()
                        )
                    }.await()
                }
                // Runs after await returns, so onClick fires only after the request. With no top
                // activity, nothing is sent and the popup stays open.
                dismiss()
                onClick.invoke()
            }
        }
    }
}
