/*
 * Serializable heartbeat status record: the two ints default to -1 and roomId defaults to empty.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UpdateHeartbeatStatusModel(
    var status:Int=-1,
    var isChoose:Int=-1,
    var roomId:String?=""
)
