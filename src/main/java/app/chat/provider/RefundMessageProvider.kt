/*
 * Renders refund events as centered chat cards in the RongCloud message list, gives them a
 * one-line summary, and opens the order log when the card's title row is tapped. The framework
 * first asks isMessageViewType whether a message belongs to this provider. It then inflates the
 * card layout once per holder, and binding passes everything to bindRefundViews, which fills text
 * from the event model and shows or hides sections according to userState. The title click goes
 * through openOrderLog, which starts OrderLogActivity from whichever activity is on top of
 * ActivityStack. Summaries come from buildSummary, and row taps are left unhandled.
 */
package app.chat.provider

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.rongcloud.usercard.ChatRefundEvent
import app.util2.ActivityStack
import app.util2.reportThrowable
import app.util2.setDebouncedClickListener
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.third.rongcloud.event.ChatRefundEventMsg
import com.lanvetor.live.ui.user.log.OrderLogActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import me.ktx.helper.widget.alpha.UILinearLayout

/**
 * 退款状态/退款请求消息，点击进入订单记录
 */
class RefundMessageProvider : BaseMessageItemProvider<ChatRefundEventMsg>() {

    /**
     * Set once at construction, so every row this provider draws is centered and has no portrait,
     * bubble, read state or warning marker.
     */
    init {
        mConfig.apply {
            showReadState = false
            showPortrait = false
            showContentBubble = false
            showWarning = false
            centerInHorizontal = true
        }
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean = messageContent is ChatRefundEventMsg

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // A null parent throws here. The view is inflated without attaching, so the list adapter
        // can add it itself.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.message_order_refund, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder?,
        parentViewHolder: ViewHolder?,
        messageContent: ChatRefundEventMsg?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        bindRefundViews(viewHolder, parentViewHolder, messageContent, message, position, list, listener)
    }

    override fun getSummarySpannable(context: Context?, data: ChatRefundEventMsg?): Spannable? =
        buildSummary(context, data)

    override fun onItemClick(
        holder: ViewHolder?,
        data: ChatRefundEventMsg?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean = handleItemClick(holder, data, message, position, list, listener)

    private fun bindRefundViews(
        viewHolder: ViewHolder?,
        parentViewHolder: ViewHolder?,
        messageContent: ChatRefundEventMsg?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        try {
            // When the message has no model, binding stops early and the holder keeps whatever
            // values it was last given.
            val data = messageContent?.model ?: return

            // Each view lookup is nullable, so a null holder or a missing view skips that
            // assignment instead of failing.
            val tvTitle     = viewHolder?.getView<TextView>(R.id.tv_title)
            val tvTitle2    = viewHolder?.getView<TextView>(R.id.tv_title2)
            val tvTime      = viewHolder?.getView<TextView>(R.id.tv_time)
            val orderIdTop  = viewHolder?.getView<TextView>(R.id.order_id)
            val orderIdBot  = viewHolder?.getView<TextView>(R.id.order_id2)
            val tvStatus    = viewHolder?.getView<TextView>(R.id.tv_status)
            val tvInfo      = viewHolder?.getView<TextView>(R.id.tv_info)
            val tvReason    = viewHolder?.getView<TextView>(R.id.tv_reason)
            val tvRefundDesc = viewHolder?.getView<TextView>(R.id.tv_refund_desc)
            val tvResult    = viewHolder?.getView<TextView>(R.id.tv_result)
            val llRefundDesc = viewHolder?.getView<LinearLayout>(R.id.ll_refund_desc)
            val llTitle     = viewHolder?.getView<UILinearLayout>(R.id.ll_title)
            val llTitleBg2  = viewHolder?.getView<LinearLayout>(R.id.ll_title_bg2)
            val llTitleBg   = viewHolder?.getView<LinearLayout>(R.id.ll_title_bg)

            // 文本赋值
            tvTitle?.text  = data.price.orEmpty()
            tvTitle2?.text = data.price.orEmpty()
            tvTime?.text   = data.createTime.orEmpty()

            // Kotlin string templates print a null orderNo as the text "null".
            orderIdTop?.text = "订单号:${data.orderNo}"
            orderIdBot?.text = "订单号:${data.orderNo}"

            tvStatus?.text = "此时订单状态：${data.receiveStatusDesc}"

            // 计算钻石
            try {
                // Multiplies userStateDesc by number and truncates the result. For example, "12.5"
                // × 3 gives 37.5, which is shown as 37钻. A null value (!!) or text that is not a
                // number throws, and the catch below shows the same line without the total.
                val number = data.userStateDesc!!.toDouble()
                val money = number * data.number!!.toDouble()
                val moneyInt = money.toInt()
                tvInfo?.text = "订单信息：${data.skillTagName} ${data.userStateDesc}${data.priceUnit} x${data.number} ${moneyInt}钻"
                tvInfo?.visibility = View.VISIBLE
            } catch (e: Exception) {
                tvInfo?.text = "订单信息：${data.skillTagName} ${data.userStateDesc}${data.priceUnit} x${data.number}"
                tvInfo?.visibility = View.VISIBLE
            }

            // 根据退款状态显示不同内容
            when (data.userState) {
                // In state 0 the applicant's reason and description are shown. The reason line is
                // hidden when the reason is blank, and the description container is hidden when
                // the description is blank.
                0 -> {
                    tvReason?.visibility = if (data.userApplyReason.isNullOrBlank()) View.GONE else View.VISIBLE
                    llRefundDesc?.visibility = if (data.userApplyDesc.isNullOrBlank()) View.GONE else View.VISIBLE
                    tvRefundDesc?.visibility = View.VISIBLE
                    tvResult?.visibility = View.GONE
                    tvReason?.text = "退款理由：${data.userApplyReason}"
                    tvRefundDesc?.text = data.userApplyDesc
                }
                // In state 3 the same slots hold the taker's rejection reason and description,
                // with the same rules for blank values.
                3 -> { // 拒绝退款
                    tvReason?.visibility = if (data.takerRejectReason.isNullOrBlank()) View.GONE else View.VISIBLE
                    tvRefundDesc?.visibility = View.VISIBLE
                    llRefundDesc?.visibility = if (data.takerRejectDesc.isNullOrBlank()) View.GONE else View.VISIBLE
                    tvResult?.visibility = View.GONE
                    tvReason?.text = "拒绝理由：${data.takerRejectReason}"
                    tvRefundDesc?.text = data.takerRejectDesc
                }
                else -> {
                    tvReason?.visibility = View.GONE
                    tvRefundDesc?.visibility = View.GONE
                    tvResult?.visibility = View.VISIBLE
                    tvResult?.text = "退款结果：${data.price}"
                    llRefundDesc?.visibility = View.GONE
                }
            }

            // 颜色区分
            if (data.userState == 0 || data.userState == 1) {
                llTitleBg?.visibility = View.VISIBLE
                llTitleBg2?.visibility = View.GONE
            } else {
                llTitleBg?.visibility = View.GONE
                llTitleBg2?.visibility = View.VISIBLE
            }

            // 点击事件
            llTitle?.setDebouncedClickListener { 
                // The lambda captures the model from this bind, so a tap opens the log for the
                // order currently shown.
                openOrderLog(data)
            }

        } catch (e: Exception) {
            // Any exception while binding hides the title row, which also removes the click
            // target, and reports the error. The rest of the card keeps whatever had been set
            // before the failure.
            viewHolder?.getView<UILinearLayout>(R.id.ll_title)?.visibility = View.GONE
            e.reportThrowable()
        }
    }

    private fun openOrderLog(data: ChatRefundEvent) {
        // The current user counts as the taker only when their id equals orderTakerId. Takers get
        // the extra page = 1, and everyone else opens the activity with no extras. If
        // ActivityStack has no top activity, the tap does nothing.
        val isTalker = UserConfig.userModel.id == data.orderTakerId
        if (isTalker) {
            ActivityStack.getTopActivity()?.let {
                val intent = Intent(it, OrderLogActivity::class.java)
                    .putExtras("page" to 1)
                it.startActivity(intent)
            }
        } else {
            ActivityStack.getTopActivity()?.let {
                val intent = Intent(it, OrderLogActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    private fun buildSummary(context: Context?, data: ChatRefundEventMsg?): Spannable {
        return try {
            // A null or blank orderNo gives the generic label. Otherwise the price is shown in
            // brackets, and a null price prints as "[null]".
            if (data?.model?.orderNo.isNullOrBlank()) {
                Spannable.Factory.getInstance().newSpannable("[订单退款消息]")
            } else {
                Spannable.Factory.getInstance().newSpannable("[${data?.model?.price}]")
            }
        } catch (e: Exception) {
            // Any failure while building the summary also falls back to the generic label, so the
            // result is never null.
            Spannable.Factory.getInstance().newSpannable("[订单退款消息]")
        }
    }

    /**
     * Returns false for every tap, so a click on the row is reported as not handled. Navigation
     * happens only through the title row's listener.
     */
    private fun handleItemClick(
        holder: ViewHolder?,
        data: ChatRefundEventMsg?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean = false
}
