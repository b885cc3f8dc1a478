package com.lanvetor.live.models

import kotlinx.serialization.Serializable

// User profile with social, level, wealth, charm and voice settings.
@Serializable
data class UserModel(
    val userNo: Int,
    val id: String,
    val nickname: String,
    val avatar: String ,
    val autoGreet: Int,
    val notDisturb: Int,
    val greetMsg: String,
    val userGuildstatus: Int,
    val avatarExamineImage: String,
    val avatarStatus: Int,
    val avatarReason: String,
    val mobile: String ,
    val sex: Int,
    val age: Int,
    val birthday: String,
    val isCertification: Int,
    val isNormalCertified: Int,
    val auditResults: Int,
    val delStatus: Int,
    val userName: String,
    val idCard: String,
    val auditReason: String,
    val shareCode: String,
    val inviteCode: String,
    val userType: Int,
    val fansNumber: Int,
    val followNumber: Int,
    val visitorNumber: Int,
    val weChatName: String ,
    val qqName: String,
    val logo: String,
    val name: String,
    val avatarCircle: String,
    val backImg: String,
    val parentId: String,
    val limit: Long,
    val nextLevel: String ,
    val nextLevelLimit: Long,
    val nextLevelName: String,
    val nextLevelLogo: String,
    val totalDiamond: Long,
    val totalCharisma: Long,
    val accumReceiveCharm: Long,
    val goldNum: Long,
    val totalCost: Long,
    val diamondCost: Long,
    val city: String,
    val personalSignature: String,
    val tagNames: MutableList<String>,
    val tagIds: String,
    val likeVoiceIds: String,
    val likeVoiceName: List<String>,
    val interestLabelIds: String,
    val interestLabelName: List<String>,
    val imgs: MutableList<Img>,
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
    val goodImgUrl: String,
    val registerChannel: Int,
    val isSetPassword: Int,
    val wealthClassInfo: WealthClassInfo,
    val charmClassInfo: CharmClassInfo,
    val isCharge: Int,
    val isVisitor: Int,
) {
    // Img has no default values, so with kotlinx.serialization every one of its five fields must
    // be present in each element of imgs, and none may be null, or decoding the whole UserModel
    // fails.
    @Serializable
    data class Img(
        val id: Int,
        val userId: Int,
        val imgUrl: String,
        val islock: Int,
        val diamonds: Int
    )

    // WealthClassInfo and CharmClassInfo have the same two fields but are separate types, so one
    // cannot be passed where the other is expected.
    @Serializable
    data class WealthClassInfo(
        val level: Int,
        val name: String
    )

    // Like WealthClassInfo, both level and name are required, so a charmClassInfo object that
    // lacks either one fails to decode.
    @Serializable
    data class CharmClassInfo(
        val level: Int,
        val name: String
    )
}
