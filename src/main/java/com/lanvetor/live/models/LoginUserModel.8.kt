package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class LoginUserModel(

) {

    /**
     * 返回参数结构体
     */
    @Serializable
    data class UserVo(
        /**
         * 用户id
         */
        val userNo:Int = 0,
        /**
         * 用户识别码
         */
        val id:String = "",
        /**
         * 用户昵称
         */
        val nickname:String = "",
        /**
         * 用户头像
         */
        val avatar:String = "",
        /**
         * 选择自动打招呼
         */
        val autoGreet:Int = 0,
        /**
         * 招呼语
         */
        val greetMsg:String = "",
        /**
         * 是否有公会1是0否 2authing
         */
        val userGuildstatus:Int = 0,
        /**
         * 头像审核图片地址
         */
        val avatarExamineImage:String = "",
        /**
         * 头像申述状态  0未审核    1通过   2未通过   3  驳回  4驳回二审
         */
        val avatarStatus:Int = 0,
        /**
         * 头像申述原因
         */
        val avatarReason:String = "",
        /**
         * 手机号码
         */
        val mobile:String = "",
        /**
         * 性别： 1：男，2：女
         */
        val sex:Int = 2,
        /**
         * 年龄
         */
        val age:Int = 0,
        /**
         * 生生日
         */
        val birthday:String = "",
        /**
         * 是否提现认证（1是2否）
         */
        val isCertification:Int = 2,
        /**
         * 审核结果（ 0 失败  1成功）
         */
        val auditResults:Int = 1,
        /**
         * 删除状态  1 - 不显示  0 -显示
         */
        val delStatus:Int = 1,
        /**
         * 实名认证名称
         */
        val userName:String = "",
        /**
         * 实名认证失败原因
         */
        val auditReason:String = "",
        /**
         * 分享码
         */
        val shareCode:String = "",
        /**
         * 邀请码
         */
        val inviteCode:String = "",
        /**
         * 主播类型0 普通主播  1 运营主播
         */
        val userType:Int = 0,
        /**
         * 粉丝数
         */
        val fansNumber:Int = 0,
        /**
         * 关注主播数
         */
        val followNumber:Int = 0,
        /**
         * 访客数
         */
        val visitorNumber:Int = 0,
        /**
         * 个人微信号
         */
        val weChatName:String = "",
        /**
         * qqQ号
         */
        val qqName:String = "",
        val logo:String = "",
        /**
         * 下级工会
         */
        val name:String = "",
        /**
         * 个性尾像
         */
        val avatarCircle:String = "",
        /**
         * 背景墙
         */
        val backImg:String = "",
        /**
         * 父工会名称
         */
        val parentId:String = "",
        /**
         * 会魅力值
         */
        val limit:Int = 0,
        /**
         * 等级
         */
        val nextLevel:String = "",
        /**
         * 等级权重
         */
        val nextLevelLimit:Int = 0,
        /**
         * 等级名称
         */
        val nextLevelName:String = "",
        /**
         * 等级logo
         */
        val nextLevelLogo:String = "",
        /**
         * 累计钻石数
         */
        val totalDiamond:Int = 0,
        /**
         * 累计收到魅力值
         */
        val totalCharisma:Int = 0,
        val accumReceiveCharm:Int = 0,
        /**
         * 玩家金币数
         */
        val goldNum:Long = 0,
        /**
         * 累计消费金额
         */
        val totalCost:Long = 0L,
        val diamondCost:Long = 0L,
        /**
         * 城市道
         */
        val city:String = "",
        /**
         * 个人说明
         */
        val personalSignature:String = "",
        /**
         * 个人标签
         */
        val tagNames:List<String> = listOf(),
        /**
         * 个人标签ID
         */
        val tagIds:String = "",
        /**
         * 擅长技能ids
         */
        val likeVoiceIds:String = "",
        /**
         * 擅长技能name
         */
        val likeVoiceName:List<String> = listOf(),
        /**
         * 模特类型ids
         */
        val interestLabelIds:String = "",
        /**
         * 模特类型name
         */
        val interestLabelName:List<String> = listOf(),
        /**
         * 照片墙
         */
        val imgs:List<Img> = listOf(),
        /**
         * 是否是房间白名单用户 1是，2否
         */
        val isRoomWhite:Int = 2,
        /**
         * 是否给过打赏 1已打赏 2 未打赏
         */
        val isGiveGold:Int = 2,
        /**
         * 是否绑定了qq 1是，2否
         */
        val isQqBound:Int = 2,
        /**
         * 是否绑定了微信 1是，2否
         */
        val isWechatBound:Int = 2,
        /**
         * 升级需要差值
         */
        val nextLevelDiff:Int = 0,
        /**
         * 当前等级百分比 0-100
         */
        val currLevelPercent:Int = 0,
        /**
         * 是否开启了青少年模式 1开启  2不开启
         */
        val youngMode:Int = 2,
        /**
         * 审核状态  0 审核中 1 审核通过 2 审核不通过 3未提交
         */
        val voiceAuditStatus:Int = 0,
        /**
         * 审核失败原因
         */
        val voiceAuditReason:String = "",
        /**
         * 语音id
         */
        val voiceId:String = "",
        /**
         * 语音标签
         */
        val voiceLabel:String = "",
        /**
         * 是否已提交审核
         */
        val isSubmitVoice:Int = 2,
        /**
         * 消息免打扰 1 未开启  2开启
         */
        val noDisturb:Int = 2,
        /**
         * 推荐开关 1 未开启  2开启
         */
        val recommendSwitch:Int = 0,
        /**
         * 是否提现公告 0 展示弹窗  1，不展示弹窗
         */
        val sysOrderMsg:Int = 1,
        /**
         * 是否是模特 0 是  1，不是
         */
        val isPlayer:Int = 1,
        /**
         * qq号
         */
        val qqNumber:String = "",
        /**
         * 是否设置性别
         */
        val isSetSex:Int = 0,
        /**
         * 气泡
         */
        val bubble:String = "",
        /**
         * 靠近秀
         */
        val approachShow:String = "",
        /**
         * 注册时间
         */
        val registerTime:String = "",
        /**
         * 注册渠道
         */
        val registerChannel:Int = 0,
        /**
         * 是否设置密码
         */
        val isSetPassword:Int = 0,
        /**
         * 富豪等级数据
         */
        val wealthClassInfo:WealthClassInfo = WealthClassInfo(),
        /**
         * 王者等级数据
         */
        val charmClassInfo:CharmClassInfo = CharmClassInfo(),
        /**
         * 是否已经充值过1是 0否
         */
        val isCharge:Int = 0,
        /**
         * 是否已游客模式登录.1是0否
         */
        val isVisitor:Int = 0,
        /**
         * 靓照
         */
        val goodImgUrl:String = "",
        /**
         * 是否是认证用户0 否 1是强认证 2弱认证
         */
        val isNormalCertified:Int = 0,
        /**
         * 用户身份证号码dn
         */
        val idCard:String = ""
    ) {
        // Declaring toString here replaces the one the data class would generate, so the output no
        // longer follows the constructor by itself. equals, hashCode, copy and componentN are
        // still generated and always cover every constructor property.
        override fun toString(): String {
            // Fields appear in constructor order, as name=value, with strings printed without
            // quotes. Nested values print through their own toString: wealthClassInfo and
            // charmClassInfo through their classes, and imgs, tagNames, likeVoiceName and
            // interestLabelName as lists, for example "[a, b]". A property added to UserVo is left
            // out of this string until it is added here by hand.
            return "UserVo(userNo=$userNo, id=$id, nickname=$nickname, avatar=$avatar, autoGreet=$autoGreet, greetMsg=$greetMsg, userGuildstatus=$userGuildstatus, avatarExamineImage=$avatarExamineImage, avatarStatus=$avatarStatus, avatarReason=$avatarReason, mobile=$mobile, sex=$sex, age=$age, birthday=$birthday, isCertification=$isCertification, auditResults=$auditResults, delStatus=$delStatus, userName=$userName, auditReason=$auditReason, shareCode=$shareCode, inviteCode=$inviteCode, userType=$userType, fansNumber=$fansNumber, followNumber=$followNumber, visitorNumber=$visitorNumber, weChatName=$weChatName, qqName=$qqName, logo=$logo, name=$name, avatarCircle=$avatarCircle, backImg=$backImg, parentId=$parentId, limit=$limit, nextLevel=$nextLevel, nextLevelLimit=$nextLevelLimit, nextLevelName=$nextLevelName, nextLevelLogo=$nextLevelLogo, totalDiamond=$totalDiamond, totalCharisma=$totalCharisma, accumReceiveCharm=$accumReceiveCharm, goldNum=$goldNum, totalCost=$totalCost, diamondCost=$diamondCost, city=$city, personalSignature=$personalSignature, tagNames=$tagNames, tagIds=$tagIds, likeVoiceIds=$likeVoiceIds, likeVoiceName=$likeVoiceName, interestLabelIds=$interestLabelIds, interestLabelName=$interestLabelName, imgs=$imgs, isRoomWhite=$isRoomWhite, isGiveGold=$isGiveGold, isQqBound=$isQqBound, isWechatBound=$isWechatBound, nextLevelDiff=$nextLevelDiff, currLevelPercent=$currLevelPercent, youngMode=$youngMode, voiceAuditStatus=$voiceAuditStatus, voiceAuditReason=$voiceAuditReason, voiceId=$voiceId, voiceLabel=$voiceLabel, isSubmitVoice=$isSubmitVoice, noDisturb=$noDisturb, recommendSwitch=$recommendSwitch, sysOrderMsg=$sysOrderMsg, isPlayer=$isPlayer, qqNumber=$qqNumber, isSetSex=$isSetSex, bubble=$bubble, approachShow=$approachShow, registerTime=$registerTime, registerChannel=$registerChannel, isSetPassword=$isSetPassword, wealthClassInfo=$wealthClassInfo, charmClassInfo=$charmClassInfo, isCharge=$isCharge, isVisitor=$isVisitor, goodImgUrl=$goodImgUrl, isNormalCertified=$isNormalCertified, idCard=$idCard)"
        }
    }
}
