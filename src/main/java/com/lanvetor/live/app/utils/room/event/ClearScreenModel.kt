package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * <pre>
 *     desc  : 清屏广播
</pre> *
 */
@Serializable
@Keep
data class ClearScreenModel(val type: Int = 0)
