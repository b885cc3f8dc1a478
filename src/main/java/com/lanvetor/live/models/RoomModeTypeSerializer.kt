package com.lanvetor.live.models

import com.lanvetor.live.models.event.EnumAsIntSerializer

/**
 * 房间模式相关类型转化
 */
class RoomModeTypeSerializer : EnumAsIntSerializer<RoomModeType>(
    serialName = "modeType",
    serialize = RoomModeType::type,
    deserialize = {int -> RoomModeType.values().first { it.type == int.toInt() }}
)
