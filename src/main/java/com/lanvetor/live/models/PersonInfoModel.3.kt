package com.lanvetor.live.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PersonInfoModel(
    /** 用户的唯一ID */
    @SerialName("id")
    val id: String = "",
    /** 用户编号 */
    @SerialName("user_no")
    val userNo: Int = 0,
    /** 用户昵称 */
    @SerialName("nickname")
    val nickname: String = "",
    /** 用户头像 */
    @SerialName("avatar")
    val avatar: String = "",
    /** 房间封面图 */
    @SerialName("room_logo")
    val roomLogo: String = "",
    /** 年龄 */
    @SerialName("age")
    val age: Int = 0,
    /** 生日日期 */
    @SerialName("birthday")
    val birthday: String = "",
    /** 优质照URL */
    @SerialName("good_img_url")
    val goodImgUrl: String = "",
    /** 性别 */
    @SerialName("sex")
    val sex: Int = 0,
    /** 粉丝数 */
    @SerialName("fans_num")
    val fansNum: Int = 0,
    /** 照片墙 (数组) */
    @SerialName("img_list")
    val imgList: List<Img> = emptyList(),
    /** 当前城市 */
    @SerialName("city")
    val city: String = "",
    /** 个人签名 */
    @SerialName("personal_signature")
    val personalSignature: String = "",
    /** 是否是陪玩 */
    @SerialName("is_player")
    val isPlayer: Int = 0,
    /** 封禁状态 */
    @SerialName("ban_status")
    val banStatus: Int = 0,
    /** 封禁显示文案 */
    @SerialName("ban_text")
    val banText: String = "",
    /** 在线状态 */
    @SerialName("online_status")
    val onlineStatus: Int = 0,
    /** 房间状态(是否开播) */
    @SerialName("room_status")
    val roomStatus: Int = 0,
    /** 房间名称 */
    @SerialName("room_name")
    val roomName: String = "",
    /** 最后在线信息 */
    @SerialName("last_online_msg")
    val lastOnlineMsg: String = "",
    /** 人气值 */
    @SerialName("hot_num")
    val hotNum: Int = 0,
    /** 直播id */
    @SerialName("live_streaming_id")
    val liveStreamingId: String = "",
    /** 房间id */
    @SerialName("room_id")
    val roomId: String = "",
    /** 首选语音游戏id */
    @SerialName("like_voice_ids")
    val likeVoiceIds: String = "",
    /** 语音游戏名称 */
    @SerialName("like_voice_names")
    val likeVoiceNames: List<String> = emptyList(),
    /** 兴趣标签id */
    @SerialName("interest_label_ids")
    val interestLabelIds: String = "",
    /** 个人标签id */
    @SerialName("personal_tag_ids")
    val personalTagIds: String = "",
    /** 技能 (数组) */
    @SerialName("user_skill_vos")
    val userSkillVos: List<UserSkillVo> = emptyList(),
    /** 公会名称 */
    @SerialName("guild_name")
    val guildName: String = "",
    /** 公会ID */
    @SerialName("guild_id")
    val guildId: String = "",
    /** 录音名称 */
    @SerialName("voice_name")
    val voiceName: String = "",
    /** 录音文件 */
    @SerialName("voice_file")
    val voiceFile: String = "",
    /** 录音时长 */
    @SerialName("voice_len")
    val voiceLen: Int = 0,
    /** 录音id */
    @SerialName("voice_id")
    val voiceId: String = "",
    /** 礼物墙 (数组) */
    @SerialName("gift_wall_vos")
    val giftWallVos: List<GiftWallVo> = emptyList(),
    /** 用户勋章 (数组) */
    @SerialName("user_medal_vos")
    val userMedalVos: List<UserMedalVo> = emptyList(),
    /** 是否自己 */
    @SerialName("is_self")
    val isSelf: Int = 0,
    /** 是否折扣 */
    @SerialName("is_discount")
    val isDiscount: Int = 0,
    /** 折扣定价类型 */
    @SerialName("discount_type")
    val discountType: Int = 0,
    /** 折扣定价XY */
    @SerialName("buy_x_y")
    val buyXY: String = "",
    /** 是否已关注 */
    @SerialName("is_follow")
    val isFollow: Int = 0,
    /** 星座 */
    @SerialName("constellation")
    val constellation: String = "",
    /** 喜欢的游戏 (数组) */
    @SerialName("likes")
    val likes: List<String> = emptyList(),
    /** 个人标签 (数组) */
    @SerialName("personal_tag_names")
    val personalTagNames: List<PersonalTagName> = emptyList(),
    /** 黑名单状态 */
    @SerialName("is_black")
    val isBlack: Int = 0,
    /** 财富等级图标 */
    @SerialName("wealth_level_logo")
    val wealthLevelLogo: String = "",
    /** 财富等级信息 */
    @SerialName("wealth_class_info")
    val wealthClassInfo: WealthClassInfo = WealthClassInfo(),
    /** 魅力等级信息 */
    @SerialName("charm_class_info")
    val charmClassInfo: CharmClassInfo = CharmClassInfo(),
    /** 用户风险状态 */
    @SerialName("is_risk")
    val isRisk: Int = 0,
    /** 是否已删除 */
    @SerialName("is_del")
    val isDel: Int = 0,
)
