package com.lanvetor.live.models

import kotlinx.serialization.Serializable

// 获取心动嘉宾列表的单个数据
@Serializable
data class HeartGuestsCollectModel(
      val heartbeatValue:Int=0,                  // 热力值
      val userFullInfo:RoomUserInfoModel = RoomUserInfoModel(), // 用户信息
      val targetUserFullInfo :RoomUserInfoModel= RoomUserInfoModel(), // 心意用户信息
)
