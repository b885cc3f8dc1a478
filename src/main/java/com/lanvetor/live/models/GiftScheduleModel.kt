/*
 * Holds a serializable two-sided snapshot: a left and right room, three top users per side, Int
 * cost totals and a Float progress.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills any missing key with it; progress
 * starts at 0.5f.
 */
@Serializable
data class GiftScheduleModel(
    var top1UserLeft: TopUser = TopUser(),
    var top1UserRight: TopUser = TopUser(),
    var top2UserLeft: TopUser = TopUser(),
    var top2UserRight: TopUser = TopUser(),
    var top3UserLeft: TopUser = TopUser(),
    var top3UserRight: TopUser = TopUser(),
    var roomRight: RoomData = RoomData(),
    var roomLeft: RoomData = RoomData(),
    var totalCostLeft: Int = 0,
    var totalCostRight: Int = 0,
    var progress: Float = 0.5f
) {
    /**
     * Here cost is a String, unlike the Int side totals.
     */
    @Serializable
    data class TopUser(
        var avatar: String = "",
        var cost: String = "",
        var id: String = "",
        var nickname: String = "",
        var userNo: Int = 0
    )

    @Serializable
    data class RoomData(
        var id: String = "",
        var name: String = "",
        var roomNo: String = "",
        var type: String = ""
    )
}
