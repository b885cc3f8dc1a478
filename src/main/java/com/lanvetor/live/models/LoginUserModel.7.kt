package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so each key must be present in the JSON. A missing key or a null
 * value fails decoding of the whole model rather than giving a partial result.
 */
@Serializable
// 1.登录的用户信息
data class LoginUserModel(
    val code: String,
    val msg: String,
    val expireIn: Int,
    val data: LoginUserData
) {
    @Serializable
    data class LoginUserData(
        val userVo: UserVo,
        val token: String,
        val likeVoiceName: List<String>,
        val jchatUserName: String,
        val jchatUserPwd: String,
        val sensitiveword: String,
        val showPrivacyReminder: Int,
        val alertWords: List<String>,
        val menuVoList: List<MenuVo>,
        val memberEntrySwitch: Int
    )

    /**
     * Counters such as fansNumber are Int, so a value above 2147483647 fails decoding. Only
     * goldNum, totalCost and diamondCost are Long. Flags such as isVisitor are Int, not Boolean,
     * so a JSON true or false would not decode.
     */
    @Serializable
    data class UserVo(
        val userNo: Int,
        val id: String,
        val nickname: String,
        val avatar: String,
        val autoGreet: Int,
        val greetMsg: String,
        val userGuildstatus: Int,
        val avatarExamineImage: String,
        val avatarStatus: Int,
        val avatarReason: String,
        val mobile: String,
        val sex: Int,
        val age: Int,
        val birthday: String,
        val isCertification: Int,
        val auditResults: Int,
        val delStatus: Int,
        val userName: String,
        val auditReason: String,
        val shareCode: String,
        val inviteCode: String,
        val userType: Int,
        val fansNumber: Int,
        val followNumber: Int,
        val visitorNumber: Int,
        val weChatName: String,
        val qqName: String,
        val logo: String,
        val name: String,
        val avatarCircle: String,
        val backImg: String,
        val parentId: String,
        val limit: Int,
        val nextLevel: String,
        val nextLevelLimit: Int,
        val nextLevelName: String,
        val nextLevelLogo: String,
        val totalDiamond: Int,
        val totalCharisma: Int,
        val accumReceiveCharm: Int,
        val goldNum: Long,
        val totalCost: Long,
        val diamondCost: Long,
        val city: String,
        val personalSignature: String,
        val tagNames: List<String>,
        val tagIds: String,
        val likeVoiceIds: String,
        val likeVoiceName: List<String>,
        val interestLabelIds: String,
        val interestLabelName: List<String>,
        val imgs: List<Img>,
        val isRoomWhite: Int,
        val isGiveGold: Int,
        val isQqBound: Int,
        val isWechatBound: Int,
        val nextLevelDiff: Int,
        val currLevelPercent: Int,
        val youngMode: Int,
        val voiceAuditStatus: Int,
        val voiceAuditReason: String,
        val voiceId: String,
        val voiceLabel: String,
        val isSubmitVoice: Int,
        val noDisturb: Int,
        val recommendSwitch: Int,
        val sysOrderMsg: Int,
        val isPlayer: Int,
        val qqNumber: String,
        val isSetSex: Int,
        val bubble: String,
        val approachShow: String,
        val registerTime: String,
        val registerChannel: Int,
        val isSetPassword: Int,
        val wealthClassInfo: WealthClassInfo,
        val charmClassInfo: CharmClassInfo,
        val isCharge: Int,
        val isVisitor: Int,
        val goodImgUrl: String,
        val isNormalCertified: Int,
        val idCard: String
    )

}
