package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills any field missing from the input
 * with an empty string, zero or empty list instead of failing. An explicit JSON null for these
 * non-nullable properties still fails decoding unless the Json instance coerces input values.
 * WealthClassInfo and CharmClassInfo must stay constructible with no arguments for these defaults.
 */
@Serializable
data class PersonInfoModel(
    var id: String = "",
    var userNo: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var roomLogo: String = "",
    var age: Int = 0,
    var birthday: String = "",
    var goodImgUrl: String = "",
    var sex: Int = 0,
    var fansNum: Int = 0,
    var imgList: List<Img> = emptyList(),
    var city: String = "",
    var personalSignature: String = "",
    var isPlayer: Int = 0,
    var banStatus: Int = 0,
    var banText: String = "",
    var onlineStatus: Int = 0,
    var roomStatus: Int = 0,
    var roomName: String = "",
    var lastOnlineMsg: String = "",//上次在线时间
    var hotNum: Int = 0,
    var liveStreamingId: String = "",
    var roomId: String = "",
    var likeVoiceIds: String = "",//喜欢的语音名片id集合

    var likeVoiceNames: List<String> = emptyList(),//喜欢的语音名词

    var interestLabelIds: String = "",

    var personalTagIds: String = "",

    var userSkillVos: List<UserSkillVo> = emptyList(),

    var guildName: String = "",//公会名称
    var guildId: String = "",
    var voiceName: String = "",
    var voiceFile: String = "",
    var voiceLen: Int = 0,
    var voiceId: String = "",
    var giftWallVos: List<GiftWallVo> = emptyList(),//礼物墙
    var userMedalVos: List<UserMedalVo> = emptyList(),//个人勋章
    var isSelf: Int = 0,//查询是否是自己的
    var isDiscount: Int = 0,
    var discountType: Int = 0,
    var buyXY: String = "",
    var isFollow: Int = 0,
    var constellation: String = "",
    var likes: List<String> = emptyList(),//返回用户喜欢标签列表
    var personalTagNames: List<PersonalTagName> = emptyList(),//返回个人标签列表

    var isBlack: Int = 0,
    var wealthLevelLogo: String = "",
    var wealthClassInfo: WealthClassInfo = WealthClassInfo(),
    var charmClassInfo: CharmClassInfo = CharmClassInfo(),
    var isRisk: Int = 0,

    var isDel: Int = 0,

    ) {

}
