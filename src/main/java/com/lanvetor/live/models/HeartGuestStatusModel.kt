package com.lanvetor.live.models

import kotlinx.serialization.Serializable

// 房主开启/停止心动嘉宾成功的消息
@Serializable
data class HeartGuestStatusModel(
    val chooseInfos: List<HeartGuestChooseInfoModel> = emptyList(), // 心动嘉宾通知选择信息列表
    var status: Int = 0,            // 心动嘉宾活动状态
    var heartbeatRoundId: String = "", // 心动嘉宾回合ID
)
