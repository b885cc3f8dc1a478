/*
 * Title entry whose type takes the value of name when it is omitted.
 */
package com.lanvetor.live.models.event

data class RoomTitleModel(
    val name: String,
    val type: String = name)
