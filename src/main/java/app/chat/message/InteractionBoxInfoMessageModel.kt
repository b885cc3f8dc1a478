package app.chat.message

import com.lanvetor.live.models.BlindBoxOpenModel
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.SerialName

/**
 * Room message about an interaction blind box, addressed to [targetUserIds].
 */
@kotlinx.serialization.Serializable
@SerialName("com.lanvetor.live.app.utils.room.msg.InteractionBoxInfoMessageModel")
data class InteractionBoxInfoMessageModel(
    val targetUserIds: List<String> = emptyList(),
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val content: BlindBoxOpenModel = BlindBoxOpenModel(),
    val subType: Int = 1,
    val blindBoxName: String = "",
    val type: Int = 0,
): BaseMessage()
