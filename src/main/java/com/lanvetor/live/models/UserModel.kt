package com.lanvetor.live.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode JSON that leaves out any
 * field. Missing numbers become 0, text becomes "" and lists become empty, never null.
 */
@Serializable
data class UserModel(
    var userNo: Int = 0,

    // 用户唯一ID
    var id: String = "",

    // 昵称
    var nickname: String = "",

    // 头像地址
    var avatar: String = "",

    // 自动招呼开关
    var autoGreet: Int = 0,

    // 消息免打扰开关
    var notDisturb: Int = 0,

    // 打招呼文本
    var greetMsg: String = "",

    // 公会状态
    var userGuildstatus: Int = 0,

    // 头像审核图
    var avatarExamineImage: String = "",

    // 头像审核状态. The default is -1, not 0, so a missing field stays distinct from a sent 0.
    var avatarStatus: Int = -1,
    var avatarReason: String = "",

    // 手机号
    var mobile: String = "",

    // 性别
    var sex: Int = 0,

    // 年龄
    var age: Int = 0,

    // 出生日期
    var birthday: String = "",
    var isCertification: Int = 0,
    var isNormalCertified: Int = 0,
    var auditResults: Int = -1,
    var delStatus: Int = 0,
    var userName: String = "",
    var idCard: String = "",
    var auditReason: String = "",

    // 分享码
    var shareCode: String = "",

    // 邀请码
    var inviteCode: String = "",

    // 用户类型
    var userType: Int = 0,

    // 粉丝数
    var fansNumber: Int = 0,

    // 关注数
    var followNumber: Int = 0,

    // 访客数
    var visitorNumber: Int = 0,
    var weChatName: String = "",
    var qqName: String = "",
    var logo: String = "",
    var name: String = "",
    var avatarCircle: String = "",
    var backImg: String = "",
    var parentId: String = "",
    var limit: Long = 0L,
    var nextLevel: String = "",
    var nextLevelLimit: Long = 0L,
    var nextLevelName: String = "",
    var nextLevelLogo: String = "",
    var totalDiamond: Long = 0L,
    var totalCharisma: Long = 0L,
    var accumReceiveCharm: Long = 0L,
    var goldNum: Long = 0L,
    var totalCost: Long = 0L,
    var diamondCost: Long = 0L,
    var city: String = "",
    var personalSignature: String = "",
    var tagNames: List<String> = emptyList(),
    @SerialName("personalTagIds") // the name the tag dialogs save it under
    var tagIds: String = "",
    var likeVoiceIds: String = "",
    var likeVoiceName: List<String> = emptyList(),
    var interestLabelIds: String = "",
    var interestLabelName: List<String> = emptyList(),
    var imgs: List<Img> = emptyList(),
    var isRoomWhite: Int = 0,
    var isGiveGold: Int = 0,
    var isQqBound: Int = 0,
    var isWechatBound: Int = 0,
    var nextLevelDiff: Int = 0,
    var currLevelPercent: Int = 0,
    var youngMode: Int = 0,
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
    var goodImgUrl: String = "",
    var registerChannel: Int = 0,
    var isSetPassword: Int = 0,
    var wealthClassInfo: WealthClassInfo = WealthClassInfo(),
    var charmClassInfo: CharmClassInfo = CharmClassInfo(),
    var isCharge: Int = 0,
    var isVisitor: Int = 0,
) {

    /** 注册来源文案 */
    val registerTypeText: String
        get() {
        // Any value other than 1, 2 or 3 falls back to the phone-registration text. This includes
        // the default 0 that is used when the field is absent.
        return when (registerChannel) {
            1 -> "手机注册"
            2 -> "QQ注册"
            3 -> "微信注册"
            else -> "手机注册"
        }
    }

    // An entry of imgs. Every field has a default, so missing JSON keys still decode.
    @Serializable
    data class Img(
        var id: String = "",
        var userId: String = "",
        var img: String = "",
        var auditStatus: Int = 0,
        var reason: String = "",
    )

    // Nested in UserModel, which defaults it to an empty instance, so a user decoded without
    // wealth info holds level 0 and blank text, not null.
    @Serializable
    data class WealthClassInfo(
        var id: String = "",
        var name: String = "",
        var badgeImg: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var subClassNumber: Int = 0,
        var limit: String = "",
        var value: String = "",
        var currentRoomValue: String = ""
    )

    // The user's charm badge and level details, defaulted the same way as the wealth info.
    @Serializable
    data class CharmClassInfo(
        var id: String = "",
        var name: String = "",
        var badgeImg: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var subClassNumber: Int = 0,
        var limit: Int = 0,
        var value: String = "",
        var currentRoomValue: String = ""
    ) {
        /**
         * An empty companion lets extensions be called on the type name itself.
         */
        companion object
    }

    companion object
}
