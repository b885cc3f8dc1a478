/*
 * Payload of the heartbeat effect message: the chosen guest entries plus a room id, with defaults
 * for missing keys.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.HeartGuestChooseInfoModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SendHeartbeatEffectModel(
    var chooseInfos: List<HeartGuestChooseInfoModel> = listOf(),
    var roomId : String? = ""
)
