/*
 * Encodes each RoomType as its integer type; decoding throws if no constant matches.
 */
package com.lanvetor.live.models

import com.lanvetor.live.models.event.EnumAsIntSerializer

class RoomTypeSerializer
    : EnumAsIntSerializer<RoomType>("roomType", { it.type }, { id -> RoomType.values().first { it.type == id.toInt() } })
