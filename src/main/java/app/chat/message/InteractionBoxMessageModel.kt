package app.chat.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * 交互宝箱消息体
 */
@Serializable
@SerialName("com.lanvetor.live.app.utils.room.msg.InteractionBoxMessageModel")
data class InteractionBoxMessageModel(
    val danMuData: InteractionMessageModel = InteractionMessageModel(),
    val boxData: InteractionBoxInfoMessageModel = InteractionBoxInfoMessageModel(),
    val uuid: String = UUID.randomUUID().toString(),
) : BaseMessage()
