/*
 * Holds one room's PK name, logo, probability and win counts, alongside the matching "to" fields
 * for the opposing room.
 */
package com.lanvetor.live.models

/**
 * Every property has a default, so kotlinx.serialization can decode input where any of these keys
 * is missing.
 */
@kotlinx.serialization.Serializable
data class GetPkRoomInfoModel (
    var logo:String="",
    var name: String="",
    var probability: Int=0,
    var roomId: String="",
    var toLogo: String="",
    var toName: String="",
    var toProbability: Int=0,
    var toRoomId: String="",
    var toTotalPkNum: Int=0,
    var toWinPkNum: Int=0,
    var totalPkNum: Int=0,
    var winPkNum: Int=0



)
