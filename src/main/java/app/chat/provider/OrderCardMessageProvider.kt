/*
 * Renders a card message in the IMKit message list. The card's model carries a nickname, a
 * personal signature, an avatar and a userId. IMKit selects this provider through
 * isMessageViewType, inflates message_order_card, and then binds each item through bindOrderCard,
 * which fills the two text views, loads the avatar with Glide and wires the copy button. If
 * anything in binding throws, the card's root layout is hidden and the exception is logged. The
 * summary text is the nickname or "名片", and item clicks are not consumed. Copying the userId to
 * the clipboard is done by a companion function that needs no provider instance.
 */
package app.chat.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.clip.ClipboardUtils
import app.rongcloud.usercard.UserCardModel
import app.util2.logError
import com.bumptech.glide.Glide
import com.lanvetor.live.R
import com.lanvetor.live.app.third.rongcloud.event.OrderCardEventMsg
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class OrderCardMessageProvider : BaseMessageItemProvider<OrderCardEventMsg>() {


    /**
     * Same display setup as the image provider: portrait and read state are shown, and there is no
     * bubble, warning icon or horizontal centering.
     */
    init {
        // 设置消息配置
        mConfig.apply {
            showReadState = true
            showPortrait = true
            showContentBubble = false
            showWarning = false
            centerInHorizontal = false
        }
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.message_order_card, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder,
        content: OrderCardEventMsg?,
        message: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // All arguments are passed through unchanged; only the card content and holder are
        // actually used by the helper.
        bindOrderCard(
            holder,
            parentHolder,
            content,
            message,
            position,
            list,
            listener
        )
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Only OrderCardEventMsg instances are routed to this provider.
        return messageContent is OrderCardEventMsg
    }

    override fun onItemClick(
        holder: ViewHolder,
        content: OrderCardEventMsg,
        message: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        return handleOrderCardClick(
            holder,
            content,
            message,
            position,
            list,
            listener
        )
    }

    override fun getSummarySpannable(context: Context, content: OrderCardEventMsg?): Spannable {
        return summaryOf(context, content)
    }

    /**
     * 绑定订单卡片数据到UI
     */
    private fun bindOrderCard(
        holder: ViewHolder?,
        parentHolder: ViewHolder,
        orderCardEventMessage: OrderCardEventMsg?,
        message: UiMessage,
        position: Int,
        list: List<*>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // The whole bind is wrapped in a try block. An exception from any step, such as a missing
        // avatar view making the non-null ImageView cast throw, leads to the catch, which hides
        // the card instead of crashing the list.
        try {
            // 获取card数据
            val userCard = orderCardEventMessage?.model ?: return

            // 绑定数据到UI组件
            holder?.apply {
                // 设置主标题
                setText(R.id.textview_name, userCard.nickname ?: "")

                // 设置副标题
                setText(R.id.textview_desc, userCard.personalSignature ?: "")

                // 设置复制按钮点击事件
                getView<View>(R.id.imageview_copy)?.setOnClickListener {
                    // The listener is reassigned on every bind, so on a recycled holder the button
                    // copies the card that is currently bound, not an earlier one.
                    onCopyClicked(userCard, it)
                }
                
                // The request is scoped to itemView. A null avatar is replaced by an empty string
                // rather than skipping the load.
                Glide.with(itemView)
                    .load(userCard.avatar ?: "")
                    .into(getView<View>(R.id.imageview_avatar) as ImageView)
            }
        } catch (e: Exception) {
            // 绑定失败处理
            holder?.getView<ConstraintLayout>(R.id.root)?.visibility = View.GONE
            // After the root is hidden, the exception is passed to the project's logError
            // extension.
            e.logError(e)
        }
    }

    /**
     * 生成会话列表的摘要文本
     */
    private fun summaryOf(context: Context, orderCardEventMessage: OrderCardEventMsg?): Spannable {
        return try {
            // Only a null nickname falls back to "名片". An empty nickname "" yields an empty
            // summary, unlike the image provider, which also replaces blank names.
            val title: String? = orderCardEventMessage?.model?.nickname
            SpannableString(title ?: "名片")
        } catch (e: Exception) {
            SpannableString("名片")
        }
    }

    /**
     * 处理订单卡片点击事件（无操作）
     */
    private fun handleOrderCardClick(
        holder: ViewHolder,
        orderCardEventMessage: OrderCardEventMsg,
        message: UiMessage,
        position: Int,
        list: List<*>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // 点击事件无操作，仅展示信息
        return false
    }

    /**
     * The copy handler sits in the companion, so the click lambda calls it without holding a
     * reference to the provider.
     */
    companion object {

        fun onCopyClicked(userCard: UserCardModel, view: View) {
            try {
                // The user's userId is what gets copied, not the nickname shown on the card. Any
                // exception is logged and swallowed, so a failed copy does nothing visible.
                ClipboardUtils.copyToClipboard(userCard.userId)
            } catch (e: Exception) {
                e.logError()
            }
        }
    }
}
