/*
 * Mic seat states, each holding an Int code. @SerialName makes JSON carry that code as a string,
 * such as "2" for LOCK.
 */
package com.lanvetor.live.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MicSeatState(val value : Int){

    // 0：没人，1：有人，2：锁麦，3：关麦, 4: 离开
    @SerialName("0")
    FREE(0),

    @SerialName("1")
    HAS_PEOPLE(1),

    @SerialName("2")
    LOCK(2),

    @SerialName("3")
    CLOSE(3),

    @SerialName("4")
    LEAVE(4)
}
