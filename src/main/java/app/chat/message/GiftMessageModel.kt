package app.chat.message

import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 礼物消息 model
 */
@Serializable
@SerialName("com.lanvetor.live.app.utils.room.msg.GiftMessageModel")
data class GiftMessageModel(
    val giftImgUrl: String  = "",
    val mobileEffectUrl: String  = "",
    val pcEffectUrl: String  = "",
    val giftName: String  = "" ,
    val isFullScreen: Int = 0,
    val targetUsers: List<RoomUserInfoModel> = emptyList(),
    val num:Int  = 0, // 礼物数量
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val effectConfig: String?  = "",
    val uuid:String =  java.util.UUID.randomUUID().toString(),
) : BaseMessage()
