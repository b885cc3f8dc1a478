/*
 * Defines a serializable chat message for an interaction, where every field has a default, so an
 * instance can be built with no arguments.
 */
package app.chat.message

import com.lanvetor.live.app.utils.scrolling.InteractionMsgType
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed apart from this class's own package path.
 */
@Serializable
@SerialName("com.lanvetor.live.app.utils.room.msg.InteractionMessageModel")
data class InteractionMessageModel(
        val userInfo: RoomUserInfoModel=RoomUserInfoModel(),
        val content: String="",
        val subType: String="",
        /**
         * 盲盒名
         */
        val blindBoxName: String="",

        val type:InteractionMsgType= InteractionMsgType.SCROLLING
) : BaseMessage()
