package com.lanvetor.live.models

/**
 * Encoded as its type number, not its name, so changing a number changes the wire format.
 */
@kotlinx.serialization.Serializable(with = RoomTypeSerializer::class)
enum class RoomType( val type: Int) {
    //娱乐游戏
    PLAY_GAMES(1),

    //拓展语音
    EXPAND_DATING(2),

    //男声厅
    MALE_VOICE(3),

    //点唱
    SING_ON_DEMAND(4),

    //声优接单
    VOICE_ACTOR_ORDERS(5),

    //游戏接单
    GAME_ORDERS(6),

    //团内
    INNER_GROUP(7),
}
