/*
 * Sealed pair of singletons tagging positive (1) and negative (2) operations.
 */
package com.lanvetor.live.models

/**
 * 正负向操作
 */
sealed class OperateStatus(val type: Int) {
    data object PositiveOperate : OperateStatus(1)

    data object NegativeOperate : OperateStatus(2)
}
