package app.chat.message

import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * 世界消息模型
 */
@Serializable
@SerialName("com.lanvetor.live.app.utils.room.msg.WorldMessageModel")
data class WorldMessageModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(), // 用户信息
    val bubbleProp: String = "",  // 气泡皮肤
    val content: String = "", // 消息
    val roomId: String = "", // 房间ID
    val roomName: String = "", // 房间名
    val uuid: String = UUID.randomUUID().toString() // UUID
) : BaseMessage()
