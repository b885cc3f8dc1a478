package com.lanvetor.live.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserModel(
    //0
    @SerialName("userNo")
    var userNo: Int,
    //1
    @SerialName("id")
    var id: String,
    //2
    @SerialName("nickname")
    var nickname: String,
    //3
    @SerialName("avatar")
    var avatar:  String,
    //4
    @SerialName("autoGreet")
    var autoGreet: Int,
    //5
    @SerialName("notDisturb")
    var notDisturb: Int,
    //6
    @SerialName("greetMsg")
    var greetMsg: String,
    //7
    @SerialName("userGuildstatus")
    var userGuildstatus: Int,
    //8
    @SerialName("avatarExamineImage")
    var avatarExamineImage: String,
    //9
    @SerialName("avatarStatus")
    var avatarStatus: Int,
    @SerialName("avatarReason")
    var avatarReason: String,
    //11
    @SerialName("mobile")
    var mobile: String,
    //12
    @SerialName("sex")
    var sex: Int,
    //13
    @SerialName("age")
    var age: Int,
    //14
    @SerialName("birthday")
    var birthday: String,
    //15
    @SerialName("isCertification")
    var isCertification: Int,
    //16
    @SerialName("isNormalCertified")
    var isNormalCertified: Int,
    @SerialName("auditResults")
    var auditResults: Int,
    @SerialName("delStatus")
    var delStatus: Int,
    @SerialName("userName")
    var userName: String,
    @SerialName("idCard")
    var idCard: String,
    @SerialName("auditReason")
    var auditReason: String,
    @SerialName("shareCode")
    var shareCode: String,
    @SerialName("inviteCode")
    var inviteCode: String,
    @SerialName("userType")
    var userType: Int,
    @SerialName("fansNumber")
    var fansNumber: Int,
    @SerialName("followNumber")
    var followNumber: Int,
    @SerialName("visitorNumber")
    var visitorNumber: Int,
    @SerialName("wechatName")
    var weChatName: String,
    @SerialName("qqName")
    var qqName: String,
    @SerialName("logo")
    var logo: String,
    @SerialName("name")
    var name: String,
    @SerialName("avatarCircle")
    var avatarCircle: String,
    @SerialName("backImg")
    var backImg: String,
    @SerialName("parentId")
    var parentId: String,
    @SerialName("limit")
    var limit: Long,
    @SerialName("nextLevel")
    var nextLevel: String,
    @SerialName("nextLevelLimit")
    var nextLevelLimit: Long,
    @SerialName("nextLevelName")
    var nextLevelName: String,
    @SerialName("nextLevelLogo")
    var nextLevelLogo: String,
    @SerialName("totalDiamond")
    var totalDiamond: Long,
    @SerialName("totalCharisma")
    var totalCharisma: Long,
    @SerialName("accumReceiveCharm")
    var accumReceiveCharm: Long,
    @SerialName("goldNum")
    var goldNum: Long,
    @SerialName("totalCost")
    var totalCost: Long,
    @SerialName("diamondCost")
    var diamondCost: Long,
    @SerialName("city")
    var city: String,
    @SerialName("personalSignature")
    var personalSignature: String,
    @SerialName("tagNames")
    var tagNames: List<String>,
    //49
    @SerialName("tagIds")
    var tagIds: String,
    //50
    @SerialName("likeVoiceIds")
    var likeVoiceIds: String,
    @SerialName("likeVoiceName")
    var likeVoiceName: List<String>,
    //52
    @SerialName("interestLabelIds")
    var interestLabelIds: String,
    @SerialName("interestLabelName")
    var interestLabelName: List<String>,
    @SerialName("imgs")
    var imgs: List<Img>,
    @SerialName("isRoomWhite")
    var isRoomWhite: Int,
    @SerialName("isGiveGold")
    var isGiveGold: Int,
    @SerialName("isQqBound")
    var isQqBound: Int,
    @SerialName("isWechatBound")
    var isWechatBound: Int,
    @SerialName("nextLevelDiff")
    var nextLevelDiff: Int,
    @SerialName("currLevelPercent")
    var currLevelPercent: Int,
    @SerialName("youngMode")
    var youngMode: Int,
    @SerialName("voiceAuditStatus")
    var voiceAuditStatus: Int,
    @SerialName("voiceAuditReason")
    var voiceAuditReason: String,
    @SerialName("voiceId")
    var voiceId: String,
    @SerialName("voiceLabel")
    var voiceLabel: String,
    @SerialName("isSubmitVoice")
    var isSubmitVoice: Int,
    @SerialName("noDisturb")
    var noDisturb: Int,
    @SerialName("recommendSwitch")
    var recommendSwitch: Int,
    @SerialName("sysOrderMsg")
    var sysOrderMsg: Int,
    @SerialName("isPlayer")
    var isPlayer: Int,
    @SerialName("qqNumber")
    var qqNumber: String,
    @SerialName("isSetSex")
    var isSetSex: Int,
    @SerialName("bubble")
    var bubble: String,
    @SerialName("approachShow")
    var approachShow: String,
    @SerialName("registerTime")
    var registerTime: String,
    @SerialName("goodImgUrl")
    var goodImgUrl: String,
    @SerialName("registerChannel")
    var registerChannel: Int,
    @SerialName("isSetPassword")
    var isSetPassword: Int,
    @SerialName("wealthClassInfo")
    var wealthClassInfo: WealthClassInfo,
    @SerialName("charmClassInfo")
    var charmClassInfo: CharmClassInfo,
    @SerialName("isCharge")
    var isCharge: Int,
    @SerialName("isVisitor")
    var isVisitor: Int,
)
