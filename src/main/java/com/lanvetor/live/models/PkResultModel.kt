/*
 * Holds a two-sided result record as a tree of kotlinx-serializable data classes, with no logic of
 * its own. The top level carries room, name, logo and charm fields for a left and a right side.
 * The nested Result adds room details, the top three users on each side and each side's total
 * cost. Every property is a mutable var with a default, so an instance can be built empty and
 * filled in later. Input that lacks some keys still decodes, with the defaults filling the gaps.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class PkResultModel(
        var activityStage: Int = 0,
        var logo: String = "",
        var name: String = "",
        var result: Result = Result(),
        var roomId: String = "",
        var leftCharm: Int = 0,
        var pkState: Int = 0,
        var toLogo: String = "",
        var toName: String = "",
        var toRoomId: String = "",
        var rightCharm: Int = 0
) {
    /**
     * Left and right variants are distinct types even where their fields are identical, so one
     * cannot be assigned to the other's property without copying fields across.
     */
    @Serializable
    data class Result(
                var roomLeft: RoomLeft = RoomLeft(),
                var roomRight: RoomRight = RoomRight(),
                var top1UserLeft: Top1UserLeft = Top1UserLeft(),
                var top1UserRight: Top1UserRight = Top1UserRight(),
                var top2UserLeft: Top2UserLeft = Top2UserLeft(),
                var top2UserRight: Top2UserRight = Top2UserRight(),
                var top3UserLeft: Top3UserLeft = Top3UserLeft(),
                var top3UserRight: Top3UserRight = Top3UserRight(),
                var totalCostLeft: Int = 0,
                var totalCostRight: Int = 0
    ) {
        /**
         * Missing room data decodes as empty strings rather than null, so callers test for ""
         * instead of null.
         */
        @Serializable
        data class RoomLeft(
                var id: String = "",
                var name: String = "",
                var roomNo: String = "",
                var type: String = ""
        )

        @Serializable
        data class RoomRight(
                var id: String = "",
                var name: String = "",
                var roomNo: String = "",
                var type: String = ""
        )

        /**
         * A missing top user decodes with cost 0 and userNo 0. That looks the same as a user who
         * really has those values.
         */
        @Serializable
        data class Top1UserLeft(
                var avatar: String = "",
                var cost: Int = 0,
                var id: String = "",
                var nickname: String = "",
                var userNo: Int = 0
        )

        @Serializable
        data class Top1UserRight(
                var avatar: String = "",
                var cost: Int = 0,
                var id: String = "",
                var nickname: String = "",
                var userNo: Int = 0
        )

        @Serializable
        data class Top2UserLeft(
                var avatar: String = "",
                var cost: Int = 0,
                var id: String = "",
                var nickname: String = "",
                var userNo: Int = 0
        )

        @Serializable
        data class Top2UserRight(
                var avatar: String = "",
                var cost: Int = 0,
                var id: String = "",
                var nickname: String = "",
                var userNo: Int = 0
        )

        @Serializable
        data class Top3UserLeft(
                var avatar: String = "",
                var cost: Int = 0,
                var id: String = "",
                var nickname: String = "",
                var userNo: Int = 0
        )

        @Serializable
        data class Top3UserRight(
                var avatar: String = "",
                var cost: Int = 0,
                var id: String = "",
                var nickname: String = "",
                var userNo: Int = 0
        )
    }
}
