/*
 * Nested serializable data classes hold one account record and the session values that travel with
 * it. Every property has a default, so kotlinx.serialization treats each field as optional and
 * fills in the default when the key is absent. The top-level class wraps a UserVo, and UserVo in
 * turn holds level info objects and a list of Img entries. All properties are var, so decoded
 * instances can be changed in place, and data-class copy() can be used instead.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * userVo defaults to UserVo(), and each list defaults to emptyList(), so a decoded model never
 * holds null for them. Yes/no style flags such as isRegister are plain Ints that default to 0.
 * Because the property types are non-null, an explicit JSON null for a field fails decoding under
 * default Json settings rather than falling back to the default.
 */
@Serializable
data class LoginUserModel(
    var userVo: UserVo = UserVo(),
    var token: String = "",
    var isRegister: Int = 0,
    var isCancelWait: Int = 0,
    var likeVoiceName: List<String> = emptyList(),
    var jchatUserName: String = "",
    var jchatUserPwd: String = "",
    var sensitiveword: String = "",
    var showPrivacyReminder: Int = 0,
    var alertWords: List<String> = emptyList(),
    var menuVoList: List<MenuVo> = emptyList(),
    var memberEntrySwitch: Int = 0,
) {
    /**
     * goldNum, totalCost and diamondCost are Long, while the other counters are Int, so only those
     * three can hold values above Int.MAX_VALUE. tagIds, likeVoiceIds and interestLabelIds are
     * single Strings beside List name fields, and nothing here pairs ids with names. likeVoiceName
     * also exists on the outer model, and the two lists are stored separately.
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
        var auditResults: Int = 0,
        var delStatus: Int = 0,
        var userName: String = "",
        var auditReason: String = "",
        var shareCode: String = "",
        var inviteCode: String = "",
        var userType: Int = 0,
        var fansNumber: Int = 0,
        var followNumber: Int = 0,
        var visitorNumber: Int = 0,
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
        var totalCharisma: Int = 0,
        var accumReceiveCharm: Int = 0,
        var goldNum: Long = 0L,
        var totalCost: Long = 0L,
        var diamondCost: Long = 0L,
        var city: String = "",
        var personalSignature: String = "",
        var tagNames: List<String> = emptyList(),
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
        var registerChannel: Int = 0,
        var isSetPassword: Int = 0,
        var wealthClassInfo: WealthClassInfo = WealthClassInfo(),
        var charmClassInfo: CharmClassInfo = CharmClassInfo(),
        var isCharge: Int = 0,
        var isVisitor: Int = 0,
        var goodImgUrl: String = "",
        var isNormalCertified: Int = 0,
        var idCard: String = "",
        ) {
        // A missing wealthClassInfo or charmClassInfo decodes to an instance with empty fields,
        // never null.
        @Serializable
        data class WealthClassInfo(
            var id: String = "", var name: String = "",
            var badgeImg: String = "",
            var badgeEffectUrl: String = "",
            var level: Int = 0,
            var subClassNumber: Int = 0,
            var limit: String = "",
            var value: String = "",
            /**
             * 当前房间流水
             */
            var currentRoomValue: String = ""
        )

        // Unlike WealthClassInfo, limit here is an Int rather than a String, so code handling both
        // classes cannot treat that field the same way.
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
        )

        // Each entry in imgs carries its own auditStatus and reason, kept apart from the avatar's
        // avatarStatus and avatarReason.
        @Serializable
        data class Img(
            var id: String = "",
            var userId: String = "",
            var img: String = "",
            var auditStatus: Int = 0,
            var reason: String = "",
        )
    }

}
