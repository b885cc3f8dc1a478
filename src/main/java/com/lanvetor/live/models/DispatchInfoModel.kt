package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts JSON missing any key; a missing status becomes
 * -1.
 */
@Serializable
data class DispatchInfoModel(
    val bossUserId: String = "",    //boss id
    val labelName: String = "",     //邀标签名字
    val levelName: String = "",     //等级名称
    val logo: String = "",          //等级logo
    val price: String = "",         //价格
    val priceUnit: String = "",     //价格单位
    val remark: String = "",        //发布订单备注
    val roomId: String = "",        //发布房间标
    val sex: String = "",           //发布性别
    val skillTagId: String = "",    //技能标签id
    val status: Int = -1,
)
