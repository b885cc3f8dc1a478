package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * The outer class declares no properties, so it encodes as an empty object. UserVo is a plain
 * nested class, so it is built and decoded on its own without any LoginUserModel instance.
 */
@Serializable
class LoginUserModel {
    /**
     * No property has a SerialName, so each JSON key is the Kotlin name: renaming a property
     * changes the key it reads. Every property has a default, so a key missing from the input
     * takes that default instead of failing. A number outside Int range fails to decode in the Int
     * fields; only goldNum, totalCost and diamondCost take Long. Img, WealthClassInfo and
     * CharmClassInfo must be serializable, and the latter two need no-argument constructors for
     * their defaults.
     */
    @Serializable
    class UserVo (
        var userNo:Int = 0,
        var id: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var autoGreet:Int = 0,
        var greetMsg: String = "",
        var userGuildstatus:Int = 0,
        var avatarExamineImage: String = "",
        var avatarStatus:Int = 0,
        var avatarReason: String = "",
        var mobile: String = "",
        var sex:Int = 0,
        var age:Int = 0,
        var birthday: String = "",
        var isCertification:Int = 0,
        var auditResults:Int = 0,
        var delStatus:Int = 0,
        var userName: String = "",
        var auditReason: String = "",
        var shareCode: String = "",
        var inviteCode: String = "",
        var userType:Int = 0,
        var fansNumber:Int = 0,
        var followNumber:Int = 0,
        var visitorNumber:Int = 0,
        var weChatName: String = "",
        var qqName: String = "",
        var logo: String = "",
        var name: String = "",
        var avatarCircle: String = "",
        var backImg: String = "",
        var parentId: String = "",
        var limit:Int = 0,
        var nextLevel: String = "",
        var nextLevelLimit:Int = 0,
        var nextLevelName: String = "",
        var nextLevelLogo: String = "",
        var totalDiamond:Int = 0,
        var totalCharisma:Int = 0,
        var accumReceiveCharm:Int = 0,
        var goldNum:Long = 0L,
        var totalCost:Long = 0L,
        var diamondCost:Long = 0L,
        var city: String = "",
        var personalSignature: String = "",
        var tagNames: List<String> = listOf(),
        var tagIds: String = "",
        var likeVoiceIds: String = "",
        var likeVoiceName: List<String> = listOf(),
        var interestLabelIds: String = "",
        var interestLabelName: List<String> = listOf(),
        var imgs: List<Img> = listOf(),
        var isRoomWhite:Int = 0,
        var isGiveGold:Int = 0,
        var isQqBound:Int = 0,
        var isWechatBound:Int = 0,
        var nextLevelDiff:Int = 0, //和下级魅力的差额
        var currLevelPercent:Int = 0, //当前等级魅力所占进度百分比
        var youngMode: Int = 0,//青少年模式
        var voiceAuditStatus: Int = 0,
        var voiceAuditReason: String = "",
        var voiceId: String = "",
        var voiceLabel: String = "",
        var isSubmitVoice: Int = 0,
        var noDisturb: Int = 0,
        var recommendSwitch: Int = 0,
        var sysOrderMsg: Int = 0,
        var isPlayer: Int = 0,
        var qqNumber: String = "",
        var isSetSex: Int = 0,
        var bubble: String = "",
        var approachShow: String = "",
        var registerTime: String = "",
        var registerChannel: Int = 0,
        var isSetPassword: Int = 0,//是否设置密码
        var wealthClassInfo: WealthClassInfo = WealthClassInfo(),
        var charmClassInfo: CharmClassInfo = CharmClassInfo(),
        var isCharge: Int = 0,    //是否充值过
        var isVisitor: Int = 0,   //是否为游客
        var goodImgUrl: String = "",  //当前普通头像应该过审的头 像
        var isNormalCertified: Int = 0, // 是否为普通认证
        var idCard: String = "" //身份证号码
    )
}
