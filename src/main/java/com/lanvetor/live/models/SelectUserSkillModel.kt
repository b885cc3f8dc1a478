package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 用户已选择显示的数据
 * */
@Serializable
data class SelectUserSkillModel(
    var id: String = "",  //平台技能标签
    var userId: String = "",  //用户id
    var labelId: String = "",  //用户返回id
    var levelName: String = "",  //级位名称
    var skillTagId: String = "",  //技能标签id
    var labelLogo: String = "",  //技能标签logo
    var labelName: String = "",  //技能标签
    var unitName: String = "",  //单位名称
    var instanceImg: String = "",  //实例图片
    var unit: Int = 0,  //单位
    var levelId: String = "",  //级位id
    var districtId: String = "",  //地区id
    var districtName: String = "",  //地区名称
    var priceId: String = "", //价格id
    var certificationImg: String = "", //证书图片
    var voiceFile: String = "",  //声音文件
    var voiceLen: Int = 0, //声音文件长度
    var ordersTime: String = "",  //可接单时间
    var ordersDistrict: String = "",  //可接单地区
    var goodLocation: String = "",  //擅长场景
    var ordersRemark: String = "",  //接单说明
    var applyStatus: Int = -1,  //申请状态 -1 申请中 0失败  1通过
    var rejectReason: String = "", //未通过原因
    var onOffState: Int = 0,  //上线下线
    var price: String = "",  //价格
    var auditTime: String = "",  //更新时间
    var type: Int = 0,  //类型  0主播 1陪玩
    var gameType: Int = 0, //陪玩类型  1游戏 2生活
    var revenueSum: Int = 0
)
