package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.util2.currentTimeMillis

/**
 *@Description image:操作的item名;micOrder 操作的台上麦位 ;uuid :消息标识
 *
 */
@Keep
@Serializable
data class MagicImageEvent(
    val image:String = "",
    val micOrder:Int = -1,
    val uuid : Long = currentTimeMillis(),
)
