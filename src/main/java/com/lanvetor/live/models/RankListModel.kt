/*
 * Holds one ranking entry: user identity, gift fields, rank numbers, and nested wealth and charm
 * class records, all decoded with kotlinx.serialization.
 */
package com.lanvetor.live.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when the JSON leaves a key out. The
 * JSON key "epithet" fills giftName.
 */
@Serializable
data class RankListModel(
    var userId: String = "",     // 用户id
    var userAvatar: String = "", // 用户头像
    var userName: String = "",   // 用户名
    var giftLogo:String = "",
    var giftId: String = "",     // 礼物Id
    var giftNum: String = "",
    @SerialName("epithet")
    var giftName: String = "",
    var personalSignature: String = "",
    var diff: Int = 0,
    var rank: Int = 0,
    var total: Int = 0,
    var wealthClassInfo: WealthClassInfo = WealthClassInfo(),
    var charmClassInfo: CharmClassInfo = CharmClassInfo(),
) {
    /**
     * Here limit is an Int, so its JSON value must be numeric.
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
        var currentRoomValue: String = ""
    )
    /**
     * Same fields as CharmClassInfo, except limit is a String.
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
       var currentRoomValue: String = ""
   )
}
