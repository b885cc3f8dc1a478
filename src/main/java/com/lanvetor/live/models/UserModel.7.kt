package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses each property name, private ones included, as the JSON key, so
 * renaming a field changes the wire format. Every field has a default, so a missing key decodes to
 * that default instead of failing.
 */
@Serializable
class UserModel {

    @Serializable
    class Img {
        var userId = ""
        var img = ""
        var examine = ""
        var status = ""
    }

    @Serializable
    public class WealthClassInfo {
        var backgroundColor = 0
    }

    @Serializable
    public class CharmClassInfo {
        var backgroundColor = 0
    }

    private var userNo: Int = 0
    private var id = ""
    private var nickname = ""
    private var avatar = ""

    private var autoGreet: Int = 0//自动招呼状态(0-取消,1-开启)
    /**
     * notDisturb and the later noDisturb are separate keys with separate values. Merging them
     * would drop one of the two from decoding.
     */
    private var notDisturb: Int = 0//是否免打扰(默认为0（选项，0-关闭，1-开启）)
    private var greetMsg: String = ""//自动招呼语(默认为空)

    private var userGuildstatus: Int = 0//公会关系(0-显示，1-隐藏)

    private var avatarExamineImage = ""
    private var avatarStatus = 0// 头像审核	-1：审核存在风险 0:审核中 1：正常 2:修改审核中 3:修改审核失败
    private var avatarReason = ""
    private var mobile = ""
    private var sex = 0// 0为保密，1为男 2为女）
    private var age = 0
    private var birthday = ""
    private var isCertification = 0 //是否实名//1未认证 2已认证 3认证中 4未通过 5未填写认证信息',
    private var isNormalCertified = 0//是否常规认证//1未认证 2已认证 3待审核
    private var auditResults = 0//   //1未认证 2已认证 3待审核
    private var delStatus = 0
    private var userName = ""
    private var idCard = ""
    private var auditReason = ""
    private var shareCode = ""
    private var inviteCode = ""
    private var userType = 0
    private var fansNumber = 0
    private var followNumber = 0
    private var visitorNumber = 0
    private var weChatName = ""
    private var qqName = ""
    private var logo = ""
    private var name = ""
    private var avatarCircle = ""
    private var backImg = ""
    private var parentId = ""
    /**
     * Counters and amounts declared Long accept values beyond the Int range. Narrowing one to Int
     * would make decoding fail once a value exceeds 2147483647.
     */
    private var limit: Long = 0
    private var nextLevel = ""
    private var nextLevelLimit: Long = 0
    private var nextLevelName = ""
    private var nextLevelLogo = ""
    private var totalDiamond: Long = 0
    private var totalCharisma: Long = 0
    private var accumReceiveCharm: Long = 0// 累计收到魅力值
    private var goldNum: Long = 0 // 钻石的数量
    private var totalCost: Long = 0      //累计消费金币
    private var diamondCost: Long = 0   //累计充值
    private var city = ""
    private var personalSignature = ""
    var tagNames = listOf<String>()//个性标签字符串
    var tagIds = ""//个性标签id
    var likeVoiceIds = ""//我喜欢的语音id
    var likeVoiceName = listOf<String>()//我喜欢的语音名称
    var interestLabelIds = ""//兴趣标签id
    var interestLabelName = listOf<String>()//兴趣标签名称
    /**
     * An absent album decodes as an empty list, never null, so callers can iterate it without a
     * check.
     */
    private var imgs = listOf<Img>()// 头像相册
    private var isRoomWhite = 0//房主是否拥有开播白名单
    private var isGiveGold = 0//房主是否开启要钻石权限
    private var isQqBound = 0//是否绑定QQ
    private var isWechatBound = 0//是否绑定WechatBound
    private var nextLevelDiff = 0//富豪等级差值
    private var currLevelPercent = 0//当前富豪等级百分比

    private var youngMode = 0//青少年模式
    private var voiceAuditStatus = 0//语音介绍审核状态 0：未提交、审核中(不可提交语音)可再次选择语音  1：待审核(可提交语音)  2：审核通过(可提交语音) 不可再次选择语音  3：审核未通过(可提交语音)
    private var voiceAuditReason = ""//语音未通过原因
    private var voiceId = ""//语音id用于修改操作
    private var voiceLabel = ""//语音标题
    private var isSubmitVoice = 0//0:不可提交,1:可提交
    private var noDisturb = 0 //1为免打扰 0为关闭
    private var recommendSwitch = 0 //推荐开关 0关闭 1开启

    //私人定制
    private var sysOrderMsg = 0//第一次发布私人定制
    private var isPlayer = 0//是否是王者
    private var qqNumber = ""//QQ
    private var isSetSex = 0//性别 1男 2女
    private var bubble = ""//气泡
    private var approachShow = ""//靠近展示
    private var registerTime = ""//注册时间
    private var goodImgUrl = ""
    private var registerChannel = 0//注册渠道
    private var isSetPassword = 0//是否设置密码
    /**
     * An absent key still yields a non-null instance, with backgroundColor 0. The same holds for
     * charmClassInfo.
     */
    private var wealthClassInfo: WealthClassInfo = WealthClassInfo()//富豪等级
    private var charmClassInfo: CharmClassInfo = CharmClassInfo()//魅力等级

    private var isCharge = 0///是否购买会员

    private var isVisitor = 0//游客

    /**
     * This is written by hand, so a new field shows up here only if it is also added to this
     * string.
     */
    override fun toString(): String {
        return "UserModel(userNo=$userNo, id=$id, nickname=$nickname, avatar=$avatar, autoGreet=$autoGreet, notDisturb=$notDisturb, greetMsg=$greetMsg, userGuildstatus=$userGuildstatus, avatarExamineImage=$avatarExamineImage, avatarStatus=$avatarStatus, avatarReason=$avatarReason, mobile=$mobile, sex=$sex, age=$age, birthday=$birthday, isCertification=$isCertification, isNormalCertified=$isNormalCertified, auditResults=$auditResults, delStatus=$delStatus, userName=$userName, idCard=$idCard, auditReason=$auditReason, shareCode=$shareCode, inviteCode=$inviteCode, userType=$userType, fansNumber=$fansNumber, followNumber=$followNumber, visitorNumber=$visitorNumber, weChatName=$weChatName, qqName=$qqName, logo=$logo, name=$name, avatarCircle=$avatarCircle, backImg=$backImg, parentId=$parentId, limit=$limit, nextLevel=$nextLevel, nextLevelLimit=$nextLevelLimit, nextLevelName=$nextLevelName, nextLevelLogo=$nextLevelLogo, totalDiamond=$totalDiamond, totalCharisma=$totalCharisma, accumReceiveCharm=$accumReceiveCharm, goldNum=$goldNum, totalCost=$totalCost, diamondCost=$diamondCost, city=$city, personalSignature=$personalSignature, tagNames=$tagNames, tagIds=$tagIds, likeVoiceIds=$likeVoiceIds, likeVoiceName=$likeVoiceName, interestLabelIds=$interestLabelIds, interestLabelName=$interestLabelName, imgs=$imgs, isRoomWhite=$isRoomWhite, isGiveGold=$isGiveGold, isQqBound=$isQqBound, isWechatBound=$isWechatBound, nextLevelDiff=$nextLevelDiff, currLevelPercent=$currLevelPercent, youngMode=$youngMode, voiceAuditStatus=$voiceAuditStatus, voiceAuditReason=$voiceAuditReason, voiceId=$voiceId, voiceLabel=$voiceLabel, isSubmitVoice=$isSubmitVoice, noDisturb=$noDisturb, recommendSwitch=$recommendSwitch, sysOrderMsg=$sysOrderMsg, isPlayer=$isPlayer, qqNumber=$qqNumber, isSetSex=$isSetSex, bubble=$bubble, approachShow=$approachShow, registerTime=$registerTime, goodImgUrl=$goodImgUrl, registerChannel=$registerChannel, isSetPassword=$isSetPassword, wealthClassInfo=$wealthClassInfo, charmClassInfo=$charmClassInfo, isCharge=$isCharge, isVisitor=$isVisitor)"
    }


}
