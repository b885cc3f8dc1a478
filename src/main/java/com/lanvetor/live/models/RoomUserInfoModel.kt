/*
 * Holds one room participant's profile, seat, role and prop data as a serializable model, and
 * derives display values from it. Each prop URL getter tries the keys of that prop's effectUrlMap
 * in a fixed order and returns the first non-null entry. The "Gif" variants fall back to the
 * prop's imgUrl, and the others fall back to an empty string. Identity and role checks compare
 * against UserConfig and UserRole.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.drawable.Drawable
import app.util2.AppGlobals
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so decoding still succeeds when a field is absent
 * from the input.
 */
@Serializable
data class RoomUserInfoModel(
    var userId: String = "",
    var userNo: Int = 0,
    var isChoose: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var crownEffect: String = "",
    var mysteryMenId: String = "",
    var sex: Int = 0,
    var age: Int = 0,
    var isPlayer: Int = 0,              //是否是出席玩家
    var userRole: UserRole = UserRole.AUDIENCE,
    var fansNumber: Int = 0,
    var personalSignature: String = "",
    var isFollow: Int = 0,
    var isHost: Int = 0,
    var isGame: Int = 0,
    var isAllowHost: Int = 0,
    var isMysteryMen: Int = 0,
    var isLevelHide: Int = 0,
    var isHideEnter: Int = 0,
    var muteStatus: Int = 0,
    var currentRoomCharmValue: String = "",
    var positionStatus: UserSeatState = UserSeatState.EMPTY,
    var isNewUser: Int = 0,
    var order: Int = 0,
    var voiceProp: VoiceProp = VoiceProp(),
    var microProp: MicroProp = MicroProp(),
    var bubbleProp: BubbleProp = BubbleProp(),
    var enterShowProp: EnterShowProp = EnterShowProp(),
    var wealthClassInfo: WealthClassInfo = WealthClassInfo(),
    var charmClassInfo: CharmClassInfo = CharmClassInfo(),
    var roomVipClassInfo: RoomVipClassInfo = RoomVipClassInfo(),
    var medalList: List<UserMedal> = emptyList(),
    var skillList: List<UserSkill> = emptyList(),
    var diamondAmount: String = "",
    var playOrderNum: Int = 0,          //接单次数
    var dispatchNum: Int = 0,           //派单次数
    var roomUserId: String = "",
    var goodImgUrl: String = "",
    var status: Int = 0,                  //状态
    var isRisk: Int = 0, // 是否风控
) {
    val playOrderNumText: String
        get() {
            // Built on each read, so playOrderNum 3 yields 已接单3次.
            return "已接单${playOrderNum}次"
        }

    // Only sex 0 selects the male icon; any other value, including unknown ones, selects the
    // female icon.
    fun getSexDrawableRes(context: Context): Drawable? = if (sex == 0) {
        AppGlobals.getDrawable(context, R.mipmap.icon_sex_man)
    } else {
        AppGlobals.getDrawable(context, R.mipmap.icon_sex_female)
    }

    val voicePropUrlGif: String
        get() {
            val effectMap = voiceProp.effectUrlMap
            // Only null falls through, so a key holding an empty string is still returned. For
            // example, a map with gif and png yields the gif entry.
            return effectMap["webp"] ?: effectMap["gif"]?:effectMap["png"]?:effectMap["jpg"]?:effectMap["jpeg"]?: voiceProp.imgUrl
        }

    val voicePropUrl: String
        get() {
            val effectMap = voiceProp.effectUrlMap
            // Tries svga before gif and webp, unlike voicePropUrlGif, and has no imgUrl fallback.
            return effectMap["svga"] ?: effectMap["gif"] ?: effectMap["webp"]?:effectMap["png"]?:effectMap["jpg"]?:effectMap["jpeg"] ?: ""
        }

    val bubblePropUrl: String
        get() {
            val effectMap = bubbleProp.effectUrlMap
            return effectMap["svga"] ?: effectMap["gif"] ?: effectMap["webp"]?:effectMap["png"]?:effectMap["jpg"]?:effectMap["jpeg"] ?: ""
        }

    val enterShowPropUrl: String
        get() {
            val effectMap = enterShowProp.effectUrlMap
            // Same order as the other props, plus mp4 as the last choice.
            return effectMap["svga"] ?: effectMap["gif"] ?: effectMap["webp"]?:effectMap["png"]?:effectMap["jpg"]?:effectMap["jpeg"]?:effectMap["mp4"] ?: ""
        }

    val seatPropUrl: String
        get() {
            val effectMap = microProp.effectUrlMap
            return effectMap["svga"] ?: effectMap["gif"] ?: effectMap["webp"]?:effectMap["png"]?:effectMap["jpg"]?:effectMap["jpeg"] ?: ""
        }

    val seatPropUrlGif: String
        get() {
            val effectMap = microProp.effectUrlMap
            // Same key order as voicePropUrlGif, but it reads microProp instead.
            return effectMap["webp"]?:effectMap["gif"]?:effectMap["png"]?:effectMap["jpg"]?:effectMap["jpeg"] ?: microProp.imgUrl
        }


    // Reads UserConfig.userModel at each call, so the result follows whatever it holds at that
    // moment.
    fun isMe(): Boolean = userId == UserConfig.userModel.id

    // True only for ADMIN, not for SUPER_ADMIN, so a caller wanting either role must also call
    // isSuperManager.
    fun isManager(): Boolean = userRole == UserRole.ADMIN

    fun isSuperManager(): Boolean = userRole == UserRole.SUPER_ADMIN
}
