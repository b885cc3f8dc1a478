/*
 * Holds one room's state as a serializable data class in which every property has a default, so it
 * can be built empty or decoded from partial data. A computed getter picks a background image with
 * fallback, and a predicate groups two room types as order rooms. A nested class carries the
 * room's PK details.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization treats each key as optional, and a
 * payload that lacks a key decodes to that default.
 */
@Serializable
data class RoomGetModel (
    var roomId: String = "",
    var roomName: String = "",
    var roomNo: String = "",
    var goodImgUrl: String = "", // 房间头像
    var announcement: String = "", // 公告
    var hotNum: Int = 0,
    var markUrl: String = "", // 房间收藏封面
    var coverImg: String = "", // 封面
    var bgImg: String = "", // 房间背景,App端
    var mobileBackImg: String = "", // 房间背景,PC端(新增肯定有值,但是旧数据没有数据)
    var password: String = "", // 有值了即上锁
    var isRecommend: String = "",
    var isCollect: Int = 0, // 是否收藏 0 / 1
    var isOpenCharm: Int = 0, // 是否展示魅力榜 1 / 0
    var welcomeRemark: String = "", // 欢迎语
    var roomPk: RoomPk = RoomPk(),
    var shareUrl: String = "",
    var roomType: RoomType = RoomType.PLAY_GAMES,
    var userRole: UserRole = UserRole.AUDIENCE,
    var godRichRule: String = "",
    var pkId: String = "",
    var modeType: RoomModeType = RoomModeType.VOICE_CHAT,
    var gameId: String = "",
    var heartbeatRoundId: String = "",
    var roundStatus: Int = 0, // 0 / 1 / 2
    var heartStatus: Int = 0 // 0 / 1 / 2
) {
    /** 兼容取值：优先 mobileBackImg，其次 bgImg，都为空则返回空字符串 */
    val mobileBackImgCompatible: String get() = when {
        // isNotBlank skips whitespace-only values, so mobileBackImg " " with bgImg "a.png" yields
        // "a.png".
        mobileBackImg.isNotBlank() -> { mobileBackImg }
        bgImg.isNotBlank() -> { bgImg }
        else -> ""
    }

    /**
     * With the default roomType PLAY_GAMES this returns false.
     */
    fun isOrderRoom(): Boolean =
        roomType == RoomType.GAME_ORDERS || roomType == RoomType.VOICE_ACTOR_ORDERS

    /**
     * The default RoomPk() makes a missing roomPk decode to a record of empty strings and zeros
     * instead of null.
     */
    @Serializable
    data class RoomPk (
        var activityMateId: String = "",
        var roomId: String = "",
        var toRoomId: String = "",
        var activityStage: Int = 0,
        var activityStartTime: String = "",
        var activityEndTime: String = ""
    )
}
