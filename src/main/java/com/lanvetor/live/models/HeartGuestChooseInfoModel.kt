/*
 * Holds a user's identity, the identity of the user they chose, and strings for effects and a
 * level, encoded with kotlinx.serialization.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so kotlinx.serialization treats each key as optional
 * when decoding; all are var, so fields can be changed after decoding.
 */
@Serializable
data class HeartGuestChooseInfoModel(var userId:String="",var nickName:String="",var avatar:String="",var chooseUserId:String="",
                                     var chooseNickName:String="",var chooseAvatar:String="",var pcHandsEffect:String="",var mobileHandsEffect
                                     :String="",var effectConfig:String="",var level:String = "")
