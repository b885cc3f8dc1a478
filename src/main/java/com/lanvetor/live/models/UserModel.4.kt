package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional when
 * decoding, and a missing key takes its default. The flags do not share one convention. For
 * autoGreet, recommendSwitch and sysOrderMsg, 0 means yes or on. For notDisturb and isRoomWhite, 1
 * means yes. isSubmitVoice uses 1 for uploaded and 2 for not uploaded, so its default of 0 is
 * neither. avatarStatus and auditResults default to -1, which their comments define as not
 * reviewed. Check the comment on each field before testing it against 0 or 1. WealthClassInfo,
 * CharmClassInfo and Img must also be serializable for this class to compile.
 */
@Serializable
data class UserModel(
    var userNo: Int = 0,
    var id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var autoGreet: Int = 0,  // 是否自动招呼：0是 1否
    var notDisturb: Int = 0,  // 消息免打扰：0否 1是
    var greetMsg: String = "",  // 招呼语
    var userGuildstatus: Int = 0,  // 是否申请家族：0未申请 1审核中 2审核通过 3审核失败
    var avatarExamineImage: String = "",  // 头像审核图片
    var avatarStatus: Int = -1,  // 头像状态：-1未审核 0待审核 1审核失败 2审核成功
    var avatarReason: String = "",
    var mobile: String = "",
    var sex: Int = 0,  // 性别  0：女
    var age: Int = 0,
    var birthday: String = "",
    var isCertification: Int = 0,
    var isNormalCertified: Int = 0,  // 是否实名认证为普通主播 0 否 1是
    var auditResults: Int = -1,  // 审核状态  -1 未认证 0 技术审核中 1审核失败  2 审核成功
    var delStatus: Int = 0,
    var userName: String = "",  // 真实姓名
    var idCard: String = "",
    var auditReason: String = "",
    var shareCode: String = "",
    var inviteCode: String = "",
    var userType: Int = 0,  // 用户类型 0：普通用户 1：普通主播 2：vip主播
    var fansNumber: Int = 0,
    var followNumber: Int = 0,
    var visitorNumber: Int = 0,
    var weChatName: String = "",
    var qqName: String = "",
    var logo: String = "",
    var name: String = "",  // 昵称
    var avatarCircle: String = "",  // 头像框
    var backImg: String = "",  // 背景图
    var parentId: String = "",  // 父id
    var limit: Long = 0,  // 积分上限
    var nextLevel: String = "",  // 下一个等级
    var nextLevelLimit: Long = 0,  // 到下一等级的积分
    var nextLevelName: String = "",  // 下一级等级
    var nextLevelLogo: String = "",  // 下一级LOGO
    var totalDiamond: Long = 0,  // 累计充值钻石
    var totalCharisma: Long = 0, // 累计魅力
    var accumReceiveCharm: Long = 0,// 累计接收魅力值
    var goldNum: Long = 0,
    var totalCost: Long = 0,
    var diamondCost: Long = 0, // 累计消耗
    var city: String = "",
    var personalSignature: String = "",  // 个性签名
    var tagNames: List<String> = emptyList(),
    var tagIds: String = "",
    var likeVoiceIds: String = "",
    var likeVoiceName: List<String> = emptyList(),
    var interestLabelIds: String = "",
    var interestLabelName: List<String> = emptyList(),
    var imgs: List<Img> = emptyList(),
    var isRoomWhite: Int = 0,  // 房间免检：0否 1是
    var isGiveGold: Int = 0,
    var isQqBound: Int = 0,  // qq是否绑定
    var isWechatBound: Int = 0,  // 微信是否绑定



    /*
        客户端等级相关字段
     */

    // 等级经验差距
    var nextLevelDiff: Int = 0,

    // 当前等级百分比
    var currLevelPercent: Int = 0,

    //防沉迷注册模式 0 ： 普通模式   1 ： 未成年少年模式  2：未成年青年模式
    var youngMode: Int = 0,

    var voiceAuditStatus: Int = 0, // 语音审核状态  0 未审核   1 审核通过    2 审核失败

    var voiceAuditReason: String = "", // 语音审核未通过原因

    var voiceId: String = "", //语音审核Id

    var voiceLabel: String = "", //语音标签，多个逗号隔开

    var isSubmitVoice: Int = 0,  // 1 已经上传语音介绍了 ，2 还没有上传语音介绍
    var noDisturb: Int = 0,
    var recommendSwitch: Int = 0, //推荐开关标识 0：开，1：关

    var sysOrderMsg: Int = 0,  // 系统消息开关 0开 1关

    var isPlayer: Int = 0,  // 是否是陪玩 0：否，1：是

    var qqNumber: String = "", // qq号码

    var isSetSex: Int = 0, //是否设置过性别，0：未设置，1：已设置

    var bubble: String = "", //气泡

    var approachShow: String = "", //进场特效

    var registerTime: String = "", //注册时间


    var goodImgUrl: String = "", // 靓号url

    var registerChannel: Int = 0, // 注册渠道 0默认 1 华为 2小米 3oppo 4 vivo 5 应用宝 6小清新


    var isSetPassword: Int = 0, // 是否设置过密码的标识 0没有 1 有


    var wealthClassInfo: WealthClassInfo = WealthClassInfo(),//财富等级信息
    var charmClassInfo: CharmClassInfo = CharmClassInfo(),//魅力等级信息

    //  是否开通走心俱乐部  1 已经开通了
    var isCharge: Int = 0,

    // 是否是游客  1是
    var isVisitor: Int = 0
) {

}
