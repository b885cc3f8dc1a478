package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 汇总配置表
 */
@Serializable
data class ConfigGroupModel(
    val blindBoxInnerImg: String = "", // 宫格盲盒内部图片
    val buyBlindBoxSwitch: String = "", // 购买盲盒开关
    val giveBlindBoxSwitch: String = "", // 赠送盲盒开关
    val onMicRecommend: String = "", // 上麦推荐设置 开关
    val crossRoomPkSwitch: String = "0", // 跨房Pk总开关
    val roomPkSwitch: String = "0", // 房间Pk总开关
    val crossRoomPkTime: String = "", // 跨房pk邀请默认时间
    val roomPkTime: String = "", // 房间pk邀请默认时间
    /* 钻石转金币 */
    val value: String = "", // 钻石转金币 比率
    val text: String = "", // 钻石兑换金币提示
    /* 金币转钻石 */
    val changeGold: String = "", // 金币兑换钻石 比率
    val goldToDiamond: String = "", // 金币兑换钻石
    val diamondToGold: String = "", // 钻石转金币兑换提示
    val giveGoldMoney: String = "", // 充值金币
    val changeCharisma: String = "", // 魅力值转金币
)
