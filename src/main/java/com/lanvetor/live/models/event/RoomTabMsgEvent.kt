/*
 * Tab message event holding a type string and an optional payload, which defaults to null.
 */
package com.lanvetor.live.models.event

data class RoomTabMsgEvent(val type:String = "", val data:String? = null)
