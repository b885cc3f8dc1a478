package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 *房间模式
 */
@Serializable(with=RoomModeTypeSerializer::class)
enum class RoomModeType(val type:Int){

    /**
     * The int type is what gets serialized; keep each value unique.
     */
    VOICE_CHAT(0),//语音聊天室
    ROOM_PK(1),//房间PK
    CROSS_ROOM_PK(2),//跨房间PK
    LOVER_MATCH(3),//LOVER MATCH PK
    GAME_MODE(4)//游戏模式

}
