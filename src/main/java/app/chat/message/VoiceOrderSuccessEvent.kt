/*
 * Serializable message for a successful voice order, holding a type, the acting user, target users
 * and a random UUID per instance.
 */
package app.chat.message

import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * SerialName sets the type name used when serializing, not the Kotlin package name.
 */
@Serializable
@SerialName("com.lanvetor.live.app.utils.room.msg.VoiceOrderSuccessEvent")
data class VoiceOrderSuccessEvent(
    var type: String = "",
    var userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val targetUsers: List<RoomUserInfoModel> = listOf(),
    val uuid: String = UUID.randomUUID().toString(),
) : BaseMessage()
