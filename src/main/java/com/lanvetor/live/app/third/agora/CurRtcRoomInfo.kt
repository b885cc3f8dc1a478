/*
 * Holds the channel, uid, token, client role and retry flag for an RTC room, each with a default
 * value.
 */
package com.lanvetor.live.app.third.agora

import androidx.annotation.Keep

@Keep
data class CurRtcRoomInfo(
    val channel: String = "",
    val uid: String = "",
    val token: String = "",
    // 默认观众角色
    val clientRole: Int = 2,
    val isRetry: Boolean = false,
)
