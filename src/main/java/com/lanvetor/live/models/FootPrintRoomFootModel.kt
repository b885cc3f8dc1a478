/*
 * Holds one room entry as a serializable record of identifiers, display text, counters, avatar
 * URLs and status flags, each defaulting to empty, zero or false.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits fields; only
 * dataStr is nullable, yet it starts as an empty string.
 */
@Serializable
data class FootPrintRoomFootModel(
    var id : String = "",
    var roomNo : Int = 0,
    var guildId : String = "",
    var name : String = "",
    var type : String = "",
    var typeMarkUrl : String = "",
    var logo : String = "",
    var playStatus : Boolean = false,
    var hotNum : Int = 0,
    var roomNum : Int = 0,
    var userAvatarList : List<String> = listOf(),
    var createTime : String = "",
    var searchWeight : Int = 0,
    var roomIdent : String = "",
    var roomStatus : Int = 0,
    var dataStr : String? = ""
)
