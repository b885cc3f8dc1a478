package com.lanvetor.live.models

/**
 * 麦位类型: sent as positionType when applying for, leaving or being kicked from a seat.
 */
enum class PositionType(val type: Int) {
    NORMAL(1),
    ORDER(2),
    AUDIT(3)
}
