/*
 * Sealed set of singleton order states, each carrying an integer code from -1 through 7, so a
 * `when` over the states can be exhaustive without an else branch.
 */
package com.lanvetor.live.models

sealed class OrderStatusEnum(val value: Int) {
    /**
     * The only negative code, below the 0–7 range used by the other states.
     */
    data object DEFAULT : OrderStatusEnum(-1)

    /**
     * 待服务
     */
    data object WAITING : OrderStatusEnum(0)

    /**
     * 开始服务
     */
    data object STARTING : OrderStatusEnum(1)

    /**
     * 正在服务中
     */
    data object SERVICING : OrderStatusEnum(2)

    /**
     * 完成服务
     */
    data object DONE : OrderStatusEnum(3)

    /**
     * 退款中
     */
    data object REFUND : OrderStatusEnum(4)

    /**
     * 取消
     */
    data object CANCEL : OrderStatusEnum(5)

    /**
     * 拒绝
     */
    data object REJECT : OrderStatusEnum(6)

    /**
     * 超时未接单
     */
    data object TIMEOUT : OrderStatusEnum(7)
}
