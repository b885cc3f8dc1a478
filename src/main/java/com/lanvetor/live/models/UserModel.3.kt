package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each field as optional: a payload
 * that omits a key decodes to that default instead of failing. avatarStatus and auditResults
 * default to -1 rather than 0, so an absent value stays distinguishable from a sent 0. Private
 * constructor properties are still serialized, and they also count in the data-class equals,
 * hashCode and copy. Keys in the payload that match no property still make decoding fail unless
 * the Json instance ignores unknown keys. With default Json settings, values equal to their
 * defaults are left out when encoding.
 */
@Serializable
data class UserModel(

    private var userNo:Int = 0,

    private var id:String = "",

    private var nickname:String = "",

    private var avatar:String = "",

    private var autoGreet:Int = 0,

    private var notDisturb:Int = 0,

    private var greetMsg:String = "",

    private var userGuildstatus:Int = 0,

    private var avatarExamineImage:String = "",

    private var avatarStatus:Int = -1,

    private var avatarReason:String = "",

    private var mobile:String = "",

    private var sex:Int = 0,

    private var age:Int = 0,

    private var birthday:String = "",

    private var isCertification:Int = 0,

    private var isNormalCertified:Int = 0,

    private var auditResults:Int = -1,

    private var delStatus:Int = 0,

    private var userName:String = "",

    private var idCard:String = "",

    private var auditReason:String = "",

    private var shareCode:String = "",

    private var inviteCode:String = "",

    private var userType:Int = 0,

    private var fansNumber:Int = 0,

    private var followNumber:Int = 0,

    private var visitorNumber:Int = 0,

    private var weChatName:String = "",

    private var qqName:String = "",

    private var logo:String = "",

    private var name:String = "",

    private var avatarCircle:String = "",

    private var backImg:String = "",

    private var parentId:String = "",

    private var limit:Long = 0L,

    private var nextLevel:String = "",

    private var nextLevelLimit:Long = 0L,

    private var nextLevelName:String = "",

    private var nextLevelLogo:String = "",

    private var totalDiamond:Long = 0L,

    private var totalCharisma:Long = 0L,

    private var accumReceiveCharm:Long = 0L,

    private var goldNum:Long = 0L,

    private var totalCost:Long = 0L,

    private var diamondCost:Long = 0L,

    private var city:String = "",

    private var personalSignature:String = "",

    private var tagNames:List<String> = emptyList(),

    private var tagIds:String = "",

    private var likeVoiceIds:String = "",

    private var likeVoiceName:List<String> = emptyList(),

    private var interestLabelIds:String = "",

    private var interestLabelName:List<String> = emptyList(),

    private var imgs:List<Img> = emptyList(),

    private var isRoomWhite:Int = 0,

    private var isGiveGold:Int = 0,

    private var isQqBound:Int = 0,

    private var isWechatBound:Int = 0,

    private var nextLevelDiff:Int = 0,

    private var currLevelPercent:Int = 0,

    private var youngMode:Int = 0,

    private var voiceAuditStatus:Int = 0,

    private var voiceAuditReason:String = "",

    private var voiceId:String = "",

    private var voiceLabel:String = "",

    private var isSubmitVoice:Int = 0,

    private var noDisturb:Int = 0,

    private var recommendSwitch:Int = 0,

    private var sysOrderMsg:Int = 0,

    private var isPlayer:Int = 0,

    private var qqNumber:String = "",

    private var isSetSex:Int = 0,

    private var bubble:String = "",

    private var approachShow:String = "",

    private var registerTime:String = "",

    private var goodImgUrl:String = "",

    private var registerChannel:Int = 0,

    private var isSetPassword:Int = 0,

    private var wealthClassInfo:WealthClassInfo = WealthClassInfo(),

    private var charmClassInfo:CharmClassInfo = CharmClassInfo(),

    private var isCharge:Int = 0,

    private var isVisitor:Int = 0

)
