/*
 * Serializable id, name and logo entry; each field defaults to an empty string.
 */
package com.lanvetor.live.models

@kotlinx.serialization.Serializable
data class RoomReclassifyMobileListModel(
    var id:String="",
    var name:String="",
    var logo:String="",
)
