/*
 * Customizes private one-to-one conversation rows in the IMKit conversation list. After the base
 * provider binds the standard fields, the cached user info for the conversation's target is read
 * and its extra string is decoded as JSON into ListUserInfoModel. That model drives the sex icon,
 * an optional background image, a platform-admin badge and the title colour. Each branch,
 * including the JSON-failure branch and the no-user branch, explicitly sets visibility for the sex
 * icon, background and badge and sets the title colour, so recycled rows never keep a previous
 * user's state. The divider is always hidden, and the row background follows the pin state.
 */
package app.chat.provider

import coil.imageLoader
import coil.request.ImageRequest
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.models.ListUserInfoModel
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.BaseConversationProvider
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString

/**
 * 描述:会话新消息rgb ui 自定义，加性别，运营平台认证，主宰会展示背景图 分割线隐藏 置顶有提示，取消置顶没提示
 */
class UserConversationProvider : BaseConversationProvider() {

    /**
     * 仅处理单聊会话
     */
    override fun isItemViewType(conversation: BaseUiConversation?): Boolean {
        // A null conversation or core yields null, which never equals PRIVATE, so such items are
        // not claimed.
        return Conversation.ConversationType.PRIVATE == conversation?.mCore?.conversationType
    }

    override fun bindViewHolder(
        viewHolder: ViewHolder?,
        conversation: BaseUiConversation?,
        position: Int,
        list: MutableList<BaseUiConversation>?,
        listener: IViewProviderListener<BaseUiConversation>?
    ){
        // The base binding runs first, so the view changes below are applied on top of it rather
        // than being overwritten by it.
        super.bindViewHolder(viewHolder, conversation, position, list, listener)
        // The lookup result may be null, and that case is handled by the outer else branch, which
        // hides all extras.
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation?.mCore?.targetId)
        val sexImg: ImageView? = viewHolder?.getView(R.id.rc_sex_img)
        val godUserBg: ImageView? = viewHolder?.getView(R.id.godUserBg)
        val adminImg: ImageView? = viewHolder?.getView(R.id.rc_conversation_platform_img)
        val contentText: TextView? = viewHolder?.getView(R.id.rc_conversation_title)
        val divider: View? = viewHolder?.getView(R.id.divider)
        // The divider is hidden for every row, whatever the user info contains.
        divider?.visibility = View.GONE

        if (userInfo != null) {
            try {
                // A null extra gives a default-constructed model, which then goes through the same
                // userId check as a decoded one.
                val extraInfo = if (userInfo.extra != null) {
                    // Decoding throws on text that is not a matching JSON object, which jumps to
                    // the catch block. For example, extra "0" is not an object, so it reaches the
                    // catch and is read there as a bare sex code.
                    JsonResponseConverter.json.decodeFromString<ListUserInfoModel>(
                        userInfo.extra ?: ""
                    )
                } else {
                    ListUserInfoModel()
                }

                // 检查extra中的用户信息
                if (extraInfo.userId.isNotBlank()) {
                    // 处理背景图片
                    if(extraInfo.imMobileBgImg.isNotBlank()) {
                        godUserBg?.let {
                            val imgUrl = extraInfo.imMobileBgImg
                            // The background is loaded asynchronously with Coil and is made
                            // visible immediately, before the image arrives.
                            it.context.imageLoader
                                .enqueue(ImageRequest.Builder(it.context).data(imgUrl).target(it).build())
                        }
                        godUserBg?.visibility = View.VISIBLE
                    }else{
                        godUserBg?.visibility = View.GONE
                    }

                    // 根据性别显示不同的图标
                    sexImg?.visibility = View.VISIBLE
                    // Only the exact string "0" selects the man icon. Any other value, including
                    // an empty string, selects the female icon.
                    sexImg?.setImageResource(
                        if (extraInfo.sex == "0") R.mipmap.icon_sex_man else R.mipmap.icon_sex_female
                    )

                    // Admins get the badge and a distinct title colour. Everyone else gets the
                    // badge hidden and the standard "#FF333333" title colour, which is also used
                    // by every other branch.
                    if (extraInfo.isPlatformAdmin.isTrue()) {
                        adminImg?.visibility = View.VISIBLE
                        contentText?.setTextColor(Color.parseColor("#FF7030B8"))
                    } else {
                        adminImg?.visibility = View.GONE
                        contentText?.setTextColor(Color.parseColor("#FF333333"))
                    }

                } else {
                    // 没有用户信息
                    sexImg?.visibility = View.GONE
                    godUserBg?.visibility = View.GONE
                    adminImg?.visibility = View.GONE
                    contentText?.setTextColor(Color.parseColor("#FF333333"))
                }
            } catch (e: Exception) {
                // JSON解析失败，检查是否有简单的extra值
                val extra = userInfo.extra ?: ""
                // When extra is not JSON, it is treated as a raw sex code: "0" shows the man icon,
                // any other non-blank value shows the female icon, and blank hides the icon.
                if (extra.isNotBlank()) {
                    sexImg?.visibility = View.VISIBLE
                    sexImg?.setImageResource(
                        if (extra == "0") R.mipmap.icon_sex_man else R.mipmap.icon_sex_female
                    )
                } else {
                    sexImg?.visibility = View.GONE
                }
                godUserBg?.visibility = View.GONE
                adminImg?.visibility = View.GONE
                contentText?.setTextColor(Color.parseColor("#FF333333"))
            }
        } else {
            // 没有用户信息
            sexImg?.visibility = View.GONE
            godUserBg?.visibility = View.GONE
            adminImg?.visibility = View.GONE
            contentText?.setTextColor(Color.parseColor("#FF333333"))
        }

        //根据置顶状态设置背景色
        if (conversation?.mCore?.isTop == true){
            // Both the pinned and unpinned branches set a colour, because a recycled row that was
            // pinned before would otherwise keep the pinned background.
            viewHolder?.convertView?.setBackgroundColor(viewHolder.context.resources.getColor(io.rong.imkit.R.color.rc_item_top_color))
        }else{
            // Unpinned rows use the app's touming colour resource.
            viewHolder?.convertView?.setBackgroundColor(viewHolder.context.resources.getColor(R.color.touming))
        }
    }
}
