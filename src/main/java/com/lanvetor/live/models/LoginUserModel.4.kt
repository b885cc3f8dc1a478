package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * The outer class has no properties, so it encodes as an empty object. Only UserVo carries user
 * data.
 */
@Serializable
class LoginUserModel {

    @Serializable
    class UserVo(
        // 用户号
        private val userNo: Int = 0,
        // 用户ID
        private val id: String = "",
        // 昵称
        private var nickname: String = "",
        private var avatar: String = "",
        // 是否自动招呼
        private val autoGreet: Int = 0,
        // 招呼信息
        val greetMsg: String = "",
        // 公会标识
        val userGuildstatus: Int = 0,
        val avatarExamineImage: String = "",
        val avatarStatus: Int = 0,
        val avatarReason: String = "",
        // 手机号
        val mobile: String = "",
        var sex: Int = 0,
        private val age: Int = 0,
        private val birthday: String = "",
        val isCertification: Int = 0,
        // 默认 -1
        val auditResults: Int = -1,
        val delStatus: Int = 0,
        val userName: String = "",
        val auditReason: String = "",
        // 分享码
        val shareCode: String = "",
        // 邀请码
        val inviteCode: String = "",
        private val userType: Int = 0,
        // 粉丝数
        val fansNumber: Int = 0,
        private val followNumber: Int = 0,
        // 访客数
        val visitorNumber: Int = 0,
        private val weChatName: String = "",
        private val qqName: String = "",
        val logo: String = "",
        val name: String = "",
        // 圆形头像
        val avatarCircle: String = "",
        val backImg: String = "",
        val parentId: String = "",
        val limit: Int = 0,
        val nextLevel: String = "",
        val nextLevelLimit: Int = 0,
        private val nextLevelName: String = "",
        val nextLevelLogo: String = "",
        // 总共钻石
        val totalDiamond: Int = 0,
        // 总收到魅力
        val totalCharisma: Int = 0,
        // 获取的魅力
        val accumReceiveCharm: Int = 0,
        // 金币余额
        val goldNum: Long = 0L,
        // 累计消费的总金币
        val totalCost: Long = 0L,
        // 累计消費鑽石
        private val diamondCost: Long = 0L,
        // 城市
        val city: String = "",
        private val personalSignature: String = "",
        private val tagNames: List<String> = emptyList(),
        private val tagIds: String = "",
        private var likeVoiceIds: String = "",
        private var likeVoiceName: List<String> = emptyList(),
        private val interestLabelIds: String = "",
        private val interestLabelName: List<String> = emptyList(),
        private val imgs: List<Img> = emptyList(),
        private val isRoomWhite: Int = 0,
        private val isGiveGold: Int = 0,
        private val isQqBound: Int = 0,
        private val isWechatBound: Int = 0,
        private var nextLevelDiff: Int = 0,
        private var currLevelPercent: Int = 0,
        val youngMode: Int = 0,
        private val voiceAuditStatus: Int = 0,
        private val voiceAuditReason: String = "",
        private val voiceId: String = "",
        private val voiceLabel: String = "",
        private val isSubmitVoice: Int = 0,
        val noDisturb: Int = 0,
        private val recommendSwitch: Int = 0,
        private val sysOrderMsg: Int = 0,
        private var isPlayer: Int = 0,
        private var qqNumber: String = "",
        private var isSetSex: Int = 0,
        private val bubble: String = "",
        private val approachShow: String = "",
        private val registerTime: String = "",
        private val registerChannel: Int = 0,
        private val isSetPassword: Int = 0,
        private val wealthClassInfo: WealthClassInfo = WealthClassInfo(),
        private val charmClassInfo: CharmClassInfo = CharmClassInfo(),
        private val isCharge: Int = 0,
        private val isVisitor: Int = 0,
        private val goodImgUrl: String = "",
        private var isNormalCertified: Int = 0,
        private var idCard: String = ""
    )

}
