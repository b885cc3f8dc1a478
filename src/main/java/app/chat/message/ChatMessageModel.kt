/*
 * A serializable chat message holding sender info, text, an image string and an id, as a
 * BaseMessage subtype.
 */
package app.chat.message

import com.lanvetor.live.models.RoomUserInfoModel
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name tags this type in polymorphic encoding; an absent uuid gets a fresh random
 * value.
 */
@Serializable
@SerialName("com.lanvetor.live.app.utils.room.msg.ChatMessageModel")
data class ChatMessageModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val content: String = "",
    val image: String = "",
    val uuid: String = UUID.randomUUID().toString(),
) : BaseMessage()
