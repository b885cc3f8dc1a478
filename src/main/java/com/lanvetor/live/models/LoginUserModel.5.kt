package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * The outer class has no properties of its own, so it serializes as an empty object. UserVo is a
 * nested type with its own serializer, not a field of this class.
 */
@Serializable
class LoginUserModel {

    /**
     * Every property has a default, so kotlinx.serialization treats each key as optional. A
     * payload missing a field decodes to 0, "", an empty list or a fresh nested object instead of
     * failing. auditResults alone defaults to -1, so an absent value stays distinct from an
     * explicit 0. Img, WealthClassInfo and CharmClassInfo must also be serializable for this class
     * to compile.
     */
    @Serializable
    data class UserVo(
        var userNo: Int = 0,
        var id: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var autoGreet: Int = 0,
        var greetMsg: String = "",
        var userGuildstatus: Int = 0,
        var avatarExamineImage: String = "",
        var avatarStatus: Int = 0,
        var avatarReason: String = "",
        var mobile: String = "",
        var sex: Int = 0,
        var age: Int = 0,
        var birthday: String = "",
        var isCertification: Int = 0,
        var auditResults: Int = -1,
        var delStatus: Int = 0,
        var userName: String = "",
        var auditReason: String = "",
        var shareCode: String = "",
        var inviteCode: String = "",
        var userType: Int = 0,
        var fansNumber: Int = 0,//粉丝数
        var followNumber: Int = 0,//关注数
        var visitorNumber: Int = 0,//访客数
        var weChatName: String = "",
        var qqName: String = "",
        var logo: String = "",
        var name: String = "",
        var avatarCircle: String = "",
        var backImg: String = "",
        var parentId: String = "",
        var limit: Int = 0,
        var nextLevel: String = "",
        var nextLevelLimit: Int = 0,
        var nextLevelName: String = "",
        var nextLevelLogo: String = "",
        var totalDiamond: Int = 0,
        var totalCharisma: Int = 0,//魅力值
        var accumReceiveCharm: Int = 0,
        var goldNum: Long = 0,//用户金币总额
        var totalCost: Long = 0,
        var diamondCost: Long = 0,
        var city: String = "",
        var personalSignature: String = "",//个性签名
        var tagNames: List<String> = emptyList(),
        var tagIds: String = "",
        var likeVoiceIds: String = "",
        var likeVoiceName: List<String> = emptyList(),
        var interestLabelIds: String = "",
        var interestLabelName: List<String> = emptyList(),
        var imgs: List<Img> = emptyList(),
        var isRoomWhite: Int = 0, // 房间白名单是否授权
        var isGiveGold: Int = 0,
        var isQqBound: Int = 0,
        var isWechatBound: Int = 0,
        var nextLevelDiff: Int = 0,
        var currLevelPercent: Int = 0,//经验条百分比
        var youngMode: Int = 0, // 青少年模式状态
        var voiceAuditStatus: Int = 0, // 语音审核状态
        var voiceAuditReason: String = "", // 语音审核原因
        var voiceId: String = "", // 语音标签id
        var voiceLabel: String = "", // 语音标签
        var isSubmitVoice: Int = 0, // 是否提交语音审核
        var noDisturb: Int = 0, // 免打扰设置
        var recommendSwitch: Int = 0,
        var sysOrderMsg: Int = 0,
        var isPlayer: Int = 0,
        var qqNumber: String = "",
        var isSetSex: Int = 0,
        var bubble: String = "",
        var approachShow: String = "",
        var registerTime: String = "",
        var registerChannel: Int = 0, // 注册渠道
        var isSetPassword: Int = 0, // 是否设置密码
        var wealthClassInfo: WealthClassInfo = WealthClassInfo(), // 财富等级
        var charmClassInfo: CharmClassInfo = CharmClassInfo(),
        var isCharge: Int = 0,
        var isVisitor: Int = 0,
        var goodImgUrl: String = "",
        var isNormalCertified: Int = 0,
        var idCard: String = "",
    )

}
