/*
 * Serializable room entry with defaulted fields, plus computed display strings for its hot count
 * and room number.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class GetRoomsModel(
    var hotNum: Int = 0,
    var id: String = "",
    var logo: String = "",
    var name: String = "",
    var roomNo: String = "0",
    var type: Int = 0,
    var typeMarkUrl: String = ""
){
    val hotNumStr: String
        get() = hotNum.toString()

    /**
     * roomNo "42" gives "ID:42".
     */
    val hotRoomId: String
        get() = "ID:$roomNo"
}
