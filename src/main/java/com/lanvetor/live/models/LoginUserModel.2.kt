package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class LoginUserModel {

    /**
     * Every property has a default, so keys missing from the input decode to these values. With
     * the library defaults, an explicit null still fails because no type here is nullable.
     */
    @Serializable
    class UserVo {
        var userNo: Int = 0
        var id: String = ""
        var nickname: String = ""
        var avatar: String = ""
        var autoGreet = 0
        var greetMsg: String = ""
        var userGuildstatus = 0
        var avatarExamineImage: String = ""
        var avatarStatus = 0
        var avatarReason: String = ""
        var mobile: String = ""
        var sex = 0
        var age = 0
        var birthday: String = ""
        var isCertification = 0
        /**
         * Defaults to -1 rather than 0, so a response without this key can be told apart from one
         * that sends 0.
         */
        var auditResults = -1
        var delStatus = 0
        var userName: String = ""
        var auditReason: String = ""
        var shareCode: String = ""
        var inviteCode: String = ""
        var userType = 0
        var fansNumber = 0
        var followNumber = 0
        var visitorNumber = 0
        var weChatName: String = ""
        var qqName: String = ""
        var logo: String = ""
        var name: String = ""
        var avatarCircle: String = ""
        var backImg: String = ""
        var parentId: String = ""
        var limit = 0
        var nextLevel: String = ""
        var nextLevelLimit = 0
        var nextLevelName: String = ""
        var nextLevelLogo: String = ""
        var totalDiamond = 0
        var totalCharisma = 0
        var accumReceiveCharm = 0
        /**
         * Long, not Int: a value above 2,147,483,647 would fail to decode into an Int field.
         */
        var goldNum: Long = 0
        var totalCost: Long = 0
        var diamondCost: Long = 0
        var city: String = ""
        var personalSignature: String = ""
        var tagNames: List<String> = emptyList()
        var tagIds: String = ""
        var likeVoiceIds: String = ""
        var likeVoiceName: List<String> = emptyList()
        var interestLabelIds: String = ""
        var interestLabelName: List<String> = emptyList()
        var imgs: List<Img> = emptyList()
        var isRoomWhite = 0
        var isGiveGold = 0
        var isQqBound = 0
        var isWechatBound = 0
        var nextLevelDiff = 0
        var currLevelPercent = 0
        var youngMode = 0
        var voiceAuditStatus = 0
        var voiceAuditReason: String = ""
        var voiceId: String = ""
        var voiceLabel: String = ""
        var isSubmitVoice = 0
        var noDisturb = 0
        var recommendSwitch = 0
        var sysOrderMsg = 0
        var isPlayer = 0
        var qqNumber: String = ""
        var isSetSex = 0
        var bubble: String = ""
        var approachShow: String = ""
        var registerTime: String = ""
        var registerChannel = 0
        var isSetPassword = 0
        /**
         * Each UserVo gets its own fresh default instance. WealthClassInfo and CharmClassInfo must
         * themselves be serializable and need a no-argument constructor.
         */
        var wealthClassInfo: WealthClassInfo = LoginUserModel.WealthClassInfo()
        var charmClassInfo: CharmClassInfo = LoginUserModel.CharmClassInfo()
        var isCharge = 0
        var isVisitor = 0
        var goodImgUrl: String = ""
        var isNormalCertified = 0
        var idCard: String = ""

    }


}
