/*
 * Serializable activity notice holding ranking entries; because every field has a default,
 * kotlinx.serialization lets missing keys decode to empty strings or empty lists.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ActivityRoomNoticeModel(
    var activityId: String = "",
    var activityName: String = "",
    var ranks: List<Rank> = emptyList()
) {
    @Serializable
    data class Rank(
        var chartRank: String = "",
        var roomId: String = "",
        var roomName: String = "",
        var score: String = "",
        var text: List<String> = emptyList()
    )
}
