/*
 * Holds one chat refund record as plain immutable data: the order number and time, product and
 * pricing, the refund amount, both parties' ids, the refund reasons, and two state codes with
 * their display texts.
 */
package app.rongcloud.usercard

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes input that lacks a key instead of
 * failing. userState is the only number and defaults to -1, while the money fields stay strings
 * and are never parsed here.
 */
@Serializable
data class ChatRefundEvent (
    /**
     * 取单时间
     */
    val createTime: String = "",

    /**
     * 订单号
     */
    val orderNo: String = "",

    /**
     * 退款状态
     */
    val userState: Int = -1,

    /**
     * 退款状态
     */
    val receiveStatus: String = "",

    /**
     * 退款申请时，显示的UI文字
     */
    val userStateDesc: String = "",

    /**
     * 服务端的退款文本
     */
    val receiveStatusDesc: String = "",

    /**
     * 产品名称
     */
    val skillTagName: String = "",

    /**
     * 单价
     */
    val price: String = "",

    /**
     * 单位名称
     */
    val priceUnit: String = "",

    /**
     * 单量
     */
    val number: String = "",

    /**
     * 总价
     */
    val totalPrice: String = "",

    /**
     * 退款金额
     */
    val paymentAmount: String = "",

    /**
     * 用户申请退款原因
     */
    val userApplyReason: String = "",

    /**
     * 用户申请退款描述
     */
    val userApplyDesc: String = "",

    /**
     * 陪玩驳回原因
     */
    val takerRejectReason: String = "",

    /**
     * 陪玩驳回原因描述
     */
    val takerRejectDesc: String = "",

    /**
     * 订单人id
     */
    val orderPersonId: String = "",

    /**
     * 陪玩id
     */
    val orderTakerId: String = ""
)
