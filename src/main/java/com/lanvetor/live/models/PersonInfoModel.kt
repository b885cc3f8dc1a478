/*
 * Holds one user's profile as a kotlinx.serialization model. Every property has a default, so a
 * payload that omits a key still decodes, and that field keeps its empty string, zero or empty
 * list. The lists and the two level records use the nested classes below. Each of those is also
 * @Serializable, which the plugin needs in order to build the outer serializer. All properties are
 * var, so a decoded instance can be edited in place. Because copy() is shallow, a copy shares its
 * nested lists and objects with the original.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Many status fields are Int flags rather than Boolean; the inline comments give 1 for yes and 0
 * for no, and banStatus uses 0, 1 and 2. likeVoiceIds packs several ids into one comma-separated
 * string, while likeVoiceNames arrives as a list.
 */
@Serializable
data class PersonInfoModel(
    var id:String = "",
    var userNo:Int = 0,
    var nickname:String = "",
    var avatar:String = "",
    var roomLogo:String = "",
    var age:Int = 0,
    var birthday:String = "",
    var goodImgUrl:String = "",
    var sex:Int = 0,
    var fansNum:Int = 0,
    var imgList:List<Img> = emptyList(),
    var city:String = "",
    var personalSignature:String = "",
    var isPlayer:Int = 0, //是否主播1-是，0-否
    var banStatus:Int = 0,  //禁播状态（房间是否被加黑）0-未封，1-封禁10分钟，2-封禁一小时
    var banText:String = "",
    var onlineStatus:Int = 0,
    var roomStatus:Int = 0,
    var roomName:String = "",
    var lastOnlineMsg:String = "", //最后在线时间
    var hotNum:Int = 0,
    var liveStreamingId:String = "",
    var roomId:String = "",
    var likeVoiceIds: String = "",//喜欢的语聊id（多个逗号分隔）
    var likeVoiceNames:List<String> = emptyList(), //喜欢的语聊名称
    var interestLabelIds: String = "",//兴趣标签ids
    var personalTagIds: String = "",//个人标签ids
    var userSkillVos:List<UserSkillVo> = emptyList(),
    var guildName:String = "",
    var guildId:String = "",
    var voiceName:String = "",
    var voiceFile:String = "",
    var voiceLen: Int = 0,
    var voiceId:String = "",
    var giftWallVos:List<GiftWallVo> = emptyList(),
    var userMedalVos:List<UserMedalVo> = emptyList(),
    var isSelf:Int = 0,
    var isDiscount:Int = 0,
    var discountType:Int = 0,
    var buyXY:String = "",
    var isFollow: Int = 0,        //1-是 0-否
    var constellation:String = "",
    var likes:List<String> = emptyList(),
    var personalTagNames: List<PersonalTagName> = emptyList(),
    var isBlack:Int = 0,   //是否被当前用户拉黑 0 否 1 是
    var wealthLevelLogo:String = "",
    var wealthClassInfo:WealthClassInfo = WealthClassInfo(),
    var charmClassInfo:CharmClassInfo = CharmClassInfo(),
    var isRisk:Int = 0,
    var isDel:Int = 0, //是否为注销账户，0-正常，1-注销
) {

    // One album image with its review state; reason holds the rejection text when the review
    // fails.
    @Serializable
    data class Img(
        var id: String = "",
        var userId: String = "",
        var img: String = "",
        var auditStatus: Int = 0,   //审核状态
        var reason: String = "",   //未通过原因
    )

    @Serializable
    data class PersonalTagName(
        var tag: String = ""
    )

    // One skill entry shown on the profile, with its own price, unit and voice clip separate from
    // the profile's voice fields.
    @Serializable
    data class UserSkillVo(
        var skillId: String = "",
        var price: Int = 0,
        var unit: String = "",
        var skillName: String = "",
        var skillLogo: String = "",
        var skillLevel: String = "",
        var districtName: String = "",
        var ordersDistrict: String = "",
        var certificationImg: String = "",
        var voiceLen: Int = 0,
        var voiceFile: String = "",
        var ordersRemark: String = ""
    )

    // One gift on the gift wall, with the gift's count and value.
    @Serializable
    data class GiftWallVo(
        var giftId: String = "",
        var giftLogo: String = "",
        var giftName: String = "",
        var giftNumber: Int = 0,
        var giftValue: Int = 0
    )

    @Serializable
    data class UserMedalVo(
        var logo: String = "",
        var name: String = ""
    )

    // When the key is absent, wealthClassInfo falls back to an instance built from these defaults.
    // limit is a String here but an Int in CharmClassInfo, so code that reads both must treat them
    // separately.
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

    // Same shape as WealthClassInfo except that limit is an Int, defaulting to 0.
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
}
