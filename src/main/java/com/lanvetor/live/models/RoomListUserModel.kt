/*
 * Holds one user entry of a room list, with nested level info for wealth, charm and room VIP, as
 * kotlinx.serialization data classes. Every property has a default, so decoding fills absent keys
 * with empty strings, zeros, the AUDIENCE role or a default nested object. Flags such as
 * isMysteryMen are Ints, not Booleans.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Because all fields are mutable vars, an entry can be changed in place after decoding.
 */
@Serializable
data class RoomListUserModel(
    var userId: String = "",
    var userNo: Int = 0,
    var userNickname: String = "",
    var avatar: String = "",
    var mysteryMenId: String = "",
    var userRole : UserRole = UserRole.AUDIENCE,
    var isMysteryMen: Int = 0,
    var isLevelHide: Int = 0,
    var isHideEnter: Int = 0,
    var sex: Int = 0,
    var order: Int = 0,
    var wealthClassInfo: WealthClassInfo = WealthClassInfo(),
    var charmClassInfo: CharmClassInfo= CharmClassInfo(),
    var roomVipClassInfo: RoomVipClassInfo = RoomVipClassInfo(),
    var rankScore: Int = 0,
    var diff: Int = 0,
    var isRisk: Int = 0,
    var isNewUser: Int = 0,
) {
    /**
     * Here limit, value and currentRoomValue are Strings, not numbers.
     */
    @Serializable
    data class WealthClassInfo(
        var id: String = "",
        var name: String = "",
        var badgeImg: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var subClassNumber: Int = 0,
        var limit: String = "",
        var value: String = "",
        var currentRoomValue: String = "",
    )

    /**
     * Unlike the other two level classes, limit is an Int here, so its JSON value must be a
     * number.
     */
    @Serializable
    data class CharmClassInfo(
        var id: String = "",
        var name: String = "",
        var badgeImg: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var subClassNumber: Int = 0,
        var limit: Int = 0,
        var value: String = "",
        var currentRoomValue: String = "",
    )

    /**
     * Adds card image fields but has no currentRoomValue.
     */
    @Serializable
    data class RoomVipClassInfo(
        var id: String = "",
        var name: String = "",
        var badgeImg: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var subClassNumber: Int = 0,
        var limit: String = "",
        var value: String = "",
        var cardImg: String = "",
        var cardEffectUrl: String = "",
    )
}
