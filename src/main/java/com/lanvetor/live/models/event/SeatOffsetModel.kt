/*
 * Seat position record; order starts at -1 and both coordinates start at zero until they are set.
 */
package com.lanvetor.live.models.event

data class SeatOffsetModel(var order:Int = -1, val userId:String = "", var x:Float = 0f, var y:Float = 0f)
