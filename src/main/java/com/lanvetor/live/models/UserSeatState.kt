/*
 * Seat states are serialized by their SerialName strings, so JSON carries "-1" to "3" rather than
 * the value property.
 */
package com.lanvetor.live.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 麦位状态
 * -1 空闲
 * 0 申请中
 * 1 连麦
 * 2 禁麦
 * 3 邀请连麦
 * */
@Serializable
enum class UserSeatState(val value: Int) {
    /**
     * Each SerialName is the value as text, e.g. EMPTY is "-1".
     */
    @SerialName("-1")
    EMPTY(-1),
    @SerialName("0")
    APPLYING(0),
    @SerialName("1")
    AGREE(1),
    @SerialName("2")
    REFUSE(2),
    @SerialName("3")
    INVITING(3)
}
