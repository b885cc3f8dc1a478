package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still works when any of them is absent.
 */
@Serializable
data class RoomBroadcastModel(
    var roomId: String = "",// 房间ID
    var roomName: String = "",// 房间名称
    var type: Int = 0, // 类型：0 开启盲盒，其他 赠送
    var blindBoxType: Int = 0, // 盲盒类型
    var userId: String = "",// 用户ID
    var nickname: String = "",// 用户昵称
    var avatar: String = "",// 用户头像
    var giftId: String = "",// 礼物ID
    var giftImgUrl: String = "",// 礼物图片
    var giftNum: Int = 0,// 礼物数量
    var blindBoxId: String = "",// 盲盒ID
    var blindBoxName: String = "",// 盲盒名称
    var receiveUserId: String = "",// 接收者用户ID
    var receiveNickname: String = "",// 接收者用户昵称
) {
    /**
     * giftNum 3 shows as "x3".
     */
    val giftNumStr
        get() = "x$giftNum"

    /**
     * Only type 0 reads as opening a blind box; every other value reads as a gift to
     * receiveNickname.
     */
    val userAction: String
        get() = if (type == 0) "开启${blindBoxName}获得" else "赠送 ${receiveNickname}"
}
