package com.lanvetor.live.models

import kotlinx.serialization.Serializable

//房主列表信息
@Serializable
data class RoomListPositionModel(
    var positionList: List<SeatInfo> = listOf()
)
