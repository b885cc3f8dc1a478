/*
 * Enum serialized by SerialName strings that mirror each constant's Int value.
 */
package com.lanvetor.live.models

/**
 * 座位类型
 */
@kotlinx.serialization.Serializable
enum class SeatType(val value: Int) {

    /**
     * Changing a SerialName without its value makes the two forms diverge.
     */
    @kotlinx.serialization.SerialName("0")
    HOST(0),

    @kotlinx.serialization.SerialName("1")
    AUDIENCE(1),

    @kotlinx.serialization.SerialName("2")
    GOD_RICH(2),

    @kotlinx.serialization.SerialName("3")
    ORDER_AUDIENCE(3)
}
