package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing a key decodes to "", 0, an empty list or a
 * fresh instance instead of failing. Unless the format enables encodeDefaults, values equal to
 * those defaults are left out when encoding.
 */
@Serializable
class PersonInfoModel {
    var id: String = ""
    var userNo: Int = 0
    var nickname: String = ""
    var avatar: String = ""
    var roomLogo: String = ""
    var age: Int = 0
    var birthday: String = ""
    var goodImgUrl: String = ""
    var sex: Int = 0
    var fansNum: Int = 0
    var imgList: List<Img> = emptyList()
    var city: String = ""
    var personalSignature: String = ""
    var isPlayer: Int = 0

    var banStatus:Int = 0
    var banText: String = ""
    var onlineStatus: Int = 0
    var roomStatus: Int = 0
    var roomName: String = ""
    var lastOnlineMsg: String = ""
    var hotNum: Int = 0
    var liveStreamingId: String = ""
    var roomId: String = ""
    var likeVoiceIds: String = ""
    var likeVoiceNames: List<String> = emptyList()
    var interestLabelIds: String = ""
    var personalTagIds: String = ""
    var userSkillVos: List<UserSkillVo> = emptyList()
    var guildName: String = ""
    var guildId: String = ""

    var voiceName: String = ""
    var voiceFile: String = ""
    var voiceLen: Int = 0
    var voiceId: String = ""
    var giftWallVos: List<GiftWallVo> = emptyList()
    var userMedalVos: List<UserMedalVo> = emptyList()
    var isSelf: Int = 0
    var isDiscount: Int = 0
    var discountType: Int = 0
    var buyXY: String = ""
    var isFollow: Int = 0
    var constellation: String = ""
    var likes: List<String> = emptyList()
    var personalTagNames: List<PersonalTagName> = emptyList()
    var isBlack: Int = 0
    var wealthLevelLogo: String = ""
    /**
     * A missing key yields a new empty instance here, not null, so readers need no null check.
     */
    var wealthClassInfo: WealthClassInfo = WealthClassInfo()
    var charmClassInfo: CharmClassInfo = CharmClassInfo()
    var isRisk: Int = 0
    var isDel: Int = 0 // 是否注销
}
