package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each field as optional. A field
 * missing from the input keeps the value set here and does not fail decoding.
 */
@Serializable
class UserModel {

    var userNo = 0
    var id = ""
    var nickname = ""
    var avatar = ""
    var autoGreet = 0
    var notDisturb = 0

    var greetMsg = ""
    var userGuildstatus = 0

    var avatarExamineImage = ""
    /**
     * The default is -1, not 0, so a missing field stays distinct from a sent 0.
     */
    var avatarStatus = -1
    var avatarReason = ""
    var mobile = ""
    var sex = 0

    var age: Int = 0
    var birthday = ""

    var isCertification: Int = 0 
    var isNormalCertified: Int = 0

    /**
     * The default is -1, not 0, so a missing field stays distinct from a sent 0.
     */
    var auditResults: Int = -1 
    var delStatus = 0 

    var userName = ""
    var idCard = ""
    var auditReason = ""
    var shareCode = ""
    var inviteCode = ""
    var userType = 0 

    var fansNumber = 0
    var followNumber = 0

    var visitorNumber = 0

    var weChatName = ""
    var qqName = ""
    var logo = ""
    var name = ""
    var avatarCircle = ""
    var backImg = ""

    var parentId = ""

    var limit = 0L
    var nextLevel = ""
    var nextLevelLimit = 0L
    var nextLevelName = ""
    var nextLevelLogo = ""
    var totalDiamond = 0L
    var totalCharisma = 0L
    var accumReceiveCharm = 0L

    var goldNum = 0L

    var totalCost = 0L

    var diamondCost = 0L

    var city = ""
    var personalSignature = ""

    var tagNames = listOf<String>()
    var tagIds = ""
    var likeVoiceIds = ""
    var likeVoiceName = listOf<String>()
    var interestLabelIds = ""
    var interestLabelName = listOf<String>()

    var imgs = listOf<Img>()
    var isRoomWhite = 0
    var isGiveGold = 0
    var isQqBound: Int = 0
    var isWechatBound: Int = 0
    var nextLevelDiff: Int = 0
    var currLevelPercent: Int = 0

    var youngMode = 0

    /**
     * These setters are private, so outside this class the values come only from decoding.
     */
    var voiceAuditStatus: Int = 0; private set
    var voiceAuditReason: String = ""; private set
    var voiceId: String = ""; private set
    var voiceLabel: String = ""; private set
    var isSubmitVoice: Int = 0; private set

    var noDisturb: Int = 0; private set
    var recommendSwitch: Int = 0; private set
    var sysOrderMsg: Int = 0; private set
    var isPlayer: Int = 0
    var qqNumber: String = ""
    var isSetSex: Int = 0
    var bubble: String = ""
    var approachShow: String = ""
    var registerTime: String = ""
    var goodImgUrl: String = ""

    var registerChannel: Int = 0
    var isSetPassword: Int = 0

    /**
     * Non-null defaults let callers read nested fields without null checks when the input omits
     * them.
     */
    var wealthClassInfo: WealthClassInfo = WealthClassInfo()
    var charmClassInfo: CharmClassInfo = CharmClassInfo()

    var isCharge: Int = 0; private set

    var isVisitor: Int = 0

}
