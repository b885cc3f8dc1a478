/*
 * Holds one broadcast gift event as a serializable value: sender, gift image and effect links,
 * count, target users and room.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable
import app.util2.currentTimeMillis

/**
 * Every field has a default, so decoding accepts payloads with missing keys; an absent localTime
 * takes the clock reading at creation or decode time.
 */
@Keep
@Serializable
data class BroadcastGiftModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val giftImgUrl: String = "",
    val mobileEffectUrl: String = "",
    val pcEffectUrl: String = "",
    val giftName: String = "",
    val num: Int = 0,
    val type: Int = 0,
    val businessType: Int = 1,
    val targetUsers: List<RoomUserInfoModel> = emptyList(),
    val roomId: String = "",
    val roomName: String = "",
    val mode: Int = 0,
    val localTime: Long = currentTimeMillis(),
)
