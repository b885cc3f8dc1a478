/*
 * Holds one order as read by kotlinx.serialization, with every field defaulted so that missing
 * keys become empty strings, zero or -1. Three computed properties derive display state from the
 * fields. Two status texts map receiveStatus to a label and let an attached refund record override
 * that label, and isRefunding flags a refund in progress. A refund record counts as present only
 * when its id is non-blank, which the default RefundInfo() never is.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class OrderModel(
    var avatar: String = "",
    var completeTime: String = "",
    var createTime: String = "",
    var denialReason: String = "",
    var id: String = "",
    var isAllowCancelRefund: Int = 0, // 是否可以取消退款申请 1-可以
    var isAllowContactPlatform: Int = 0, // 是否可联系平台 1-可以
    var isAllowContactService: Int = 0, // 是否可联系接单 1-可以
    var isAllowRefund: Int = 0, // 是否可退款 1-可以
    var isComplaint: Int = 0, // 是否处于被投诉中状态1是0否
    var isEvaluation: Int = 0, // 是否已评论接单人 1是0否
    var isCompleteBtn: Int = 0, // 是否显示完成服务按钮（0否1是）
    var discountPrice: String = "0", // 优惠
    var totalPrice: String = "0", // 实收
    var labelLogo: String = "",
    var labelName: String = "",
    var nickname: String = "",
    var number: Int = 0,
    var orderNo: String = "",
    var orderPersonId: String = "",
    var orderPersonalSignature: String = "",
    var orderTakerId: String = "",
    var orderTime: String = "",
    var paymentAmount: String = "0", // 支付
    var price: String = "0", // 单价
    var priceUnit: String = "",
    var receiveStatus: Int = -1, // 0-待接单 1-待开始 2-服务中 3-已完成 4-已退款 5-已取消 6-已拒单 7-超时未接单
    var refundInfo: RefundInfo = RefundInfo(),
    var rejectNum: Int = 0,
    var remark: String = "",
    var skillId: String = "",
    var userId: String = "",
) {
    /**
     * Status label for the order-taking side, where receiveStatus 5 reads as cancelled by the
     * user. With a refund present and userState 0, 3 or 4, the refund's own description replaces
     * the label. For example, receiveStatus 2 with userState 3 shows refundStateDesc instead of
     * the in-service text.
     */
    val acceptOrderStatusText: String
        get() {
            val accpetOrderStatusText = when (receiveStatus) {
                0 -> "待接单"
                1 -> "待开始"
                2 -> "服务中"
                3 -> "已完成"
                4 -> "已退款"
                5 -> "用户已取消"
                6 -> "已拒单"
                7 -> "超时未接单"
                else -> "未知状态"
            }

            // A blank refund id means no refund is attached, so the plain receiveStatus label is
            // returned.
            return if(refundInfo.id.isNotBlank()){
                val refStatusText = when (refundInfo.userState) {
                    0, 3, 4 -> {
                        refundInfo.refundStateDesc
                    }
                    else -> accpetOrderStatusText
                }
                // refundState 3 takes precedence over userState, so a finished refund reads as
                // refunded even when userState would have kept the order label.
                if(refundInfo.refundState == 3) "已退款" else refStatusText
            }else{
                accpetOrderStatusText
            }
        }

    /**
     * Status label for the ordering side, with different wording for 5 and 6. It has no
     * refundState 3 override, so refundStateDesc shows as given whenever userState is 0, 3 or 4.
     */
    val orderStatusText: String
        get() {
            val orderStatusText =
                when (receiveStatus) {
                    0 -> "待接单"
                    1 -> "待开始"
                    2 -> "服务中"
                    3 -> "已完成"
                    4 -> "已退款"
                    5 -> "已取消"
                    6 -> "大神拒单"
                    7 -> "超时未接单"
                    else -> "未知状态"
                }
            return if(refundInfo.id.isNotBlank()){
                when (refundInfo.userState) {
                    0, 3, 4 -> {
                        refundInfo.refundStateDesc
                    }
                    else -> orderStatusText
                }
            }else{
                orderStatusText
            }
        }

    /**
     * True only for a present refund whose refundState is 1 or 2. The JvmName makes the JVM getter
     * getIsRefunding rather than the default isRefunding.
     */
    @get:JvmName("getIsRefunding")
    val isRefunding: Boolean
        get() = refundInfo.id.isNotBlank() && (refundInfo.refundState == 1 || refundInfo.refundState == 2)

    /**
     * userState and refundState default to 0. A record with an id but no userState therefore makes
     * both status texts show refundStateDesc.
     */
    @Serializable
    data class RefundInfo(
        var applyPlatformTime: String = "",
        var createBy: String = "",
        var createTime: String = "",
        var id: String = "",
        var nickName: String = "",
        var number: Int = 0,
        var orderId: String = "",
        var orderNo: String = "",
        var paymentAmount: String = "0",
        var price: String = "0",
        var reason: String = "",
        var refundState: Int = 0,
        var refundStateDesc: String = "",
        var skillTagId: String = "",
        var skillTagName: String = "",
        var takerNickName: String = "",
        var takerRejectDesc: String = "",
        var takerRejectReason: String = "",
        var takerUserId: String = "",
        var takerUserNo: String = "",
        var totalPrice: Int = 0,
        var updateBy: String = "",
        var updateTime: String = "",
        var userApplyDesc: String = "",
        var userApplyReason: String = "",
        var userId: String = "",
        var userNo: String = "",
        var userPlatformDesc: String = "",
        var userPlatformReason: String = "",
        var userPlatformVoucher: String = "",
        var userState: Int = 0,
        var userStateDesc: String = "",
    )
}
