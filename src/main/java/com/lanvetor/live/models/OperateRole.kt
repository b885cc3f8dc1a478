/*
 * Pairs the SELF and OTHER roles with the integer codes 1 and 2.
 */
package com.lanvetor.live.models

/**
 * 操作角色
 */
enum class OperateRole(val value: Int) {
    SELF(1),
    OTHER(2)
}
