/*
 * Renders a custom chat message type in the RongCloud IMKit message list as a bare image, with
 * portrait and read state shown and no content bubble. IMKit asks isMessageViewType whether this
 * provider owns a message, inflates the layout through onCreateMessageContentViewHolder, then
 * calls bindMessageContentViewHolder for each visible item. Every override only forwards to a
 * private helper. Binding loads model.image into ivImage with Coil. The conversation-list summary
 * is the bracketed imageName or a fixed fallback, and clicks are left unhandled.
 */
package app.chat.provider

import coil.imageLoader
import coil.request.ImageRequest
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lanvetor.live.R
import com.lanvetor.live.app.third.rongcloud.event.ChatImageEventMsg
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 描述: 表情消息渲染
 */
class ChatImageMessageProvider : BaseMessageItemProvider<ChatImageEventMsg>() {
    /**
     * The display options are set on the inherited mConfig in the initializer, so they are in
     * place before IMKit binds any item with this provider.
     */
    init {
        // 消息展示配置：显示头像，不显示气泡
        mConfig.apply {
            showReadState = true
            showPortrait = true
            showContentBubble = false
            showWarning = false
            centerInHorizontal = false
        }
    }
    /**
     * 是否是对应类型消息
     *
     * @param messageContent 消息体
     * @return true 匹配 false 不匹配
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // A null messageContent fails the `is` check, so this returns false for it.
        return messageContent is ChatImageEventMsg
    }

    /**
     * 创建消息容器
     *
     * @param parent
     * @param viewType
     * @return 消息view的ViewHolder
     */
    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false, so the view comes back unattached and the list adapter adds it
        // itself.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.message_chat_image, parent, false)
        return ViewHolder(view.context, view)
    }

    /**
     * 绑定消息
     *
     * @param holder ViewHolder
     * @param parentHolder 整个ItemView的ViewHolder
     * @param content 消息体
     * @param data 其他数据
     */
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        content : ChatImageEventMsg?,
        message: UiMessage?,
        position: Int,
        data: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        bindImageContent(holder, parentHolder, content, message, position, data, listener)
    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: ChatImageEventMsg?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        onItemListener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return handleImageClick(holder, content, message, position, list, onItemListener)
    }

    override fun getSummarySpannable(
        context: Context?,
        content: ChatImageEventMsg?
    ): Spannable {
        return buildSummary(context, content)
    }

    private fun bindImageContent(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        imageContent: ChatImageEventMsg?,
        message: UiMessage?,
        position: Int,
        list: List<*>?,
        onItemListener: IViewProviderListener<UiMessage>?
    ){
        // If the content or its model is null, the helper returns without touching ivImage. A
        // recycled holder then keeps whatever image it showed before.
        val model = imageContent?.model ?: return
        val imgView = holder?.getView<ImageView>(R.id.ivImage)?: return
        val imgUrl = model.image
        // Coil loads the image asynchronously and sets it on imgView when the request completes,
        // so binding does not block on the network.
        imgView.context.imageLoader
            .enqueue(ImageRequest.Builder(imgView.context).data(imgUrl).target(imgView).build())
    }

    private fun buildSummary(
        context: Context?,
        content: ChatImageEventMsg?
    ): Spannable {
        return try {
            // The fallback covers both null and blank names. For example, imageName "smile" gives
            // "[smile]", while null or "  " gives "[图片表情]".
            val title = if (content?.model?.imageName.isNullOrBlank()) "[图片表情]"
            else  "[${content?.model?.imageName}]"

            SpannableString(title)
        } catch (_: Exception) {
            SpannableString("[图片表情]")
        }
    }

    /**
     * Returning false means the click is not consumed by this provider.
     */
    private fun handleImageClick(
        holder: ViewHolder?,
        imageContent: ChatImageEventMsg?,
        message: UiMessage?,
        position: Int,
        list: List<*>?,
        onItemListener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // 点击无操作
        return false
    }

}
