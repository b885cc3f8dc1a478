/*
 * Plain event value holding a dismiss flag and a string payload.
 */
package com.lanvetor.live.models.event

data class DialogRankRoomTabMsgEvent(
    val dismiss: Boolean = false,
    val data: String = ""
)
