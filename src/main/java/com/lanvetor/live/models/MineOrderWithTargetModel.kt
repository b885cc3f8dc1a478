package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the JSON decode to "", 0 or an empty
 * RefundInfo instead of failing.
 */
@kotlinx.serialization.Serializable
data class MineOrderWithTargetModel(
    //标签图标
    var labelLogo: String = "",
    //我的标签名称
    var labelName: String = "",
    //接单状态 0、待接单 1、待服务 2、服务中 3、已完成
    var orderReceiveStatus: Int = 0,
    //陪玩端接单状态 0、待接单 1、待服务 2、服务中 3、已完成 6、拒单
    var receiveStatus: Int = 0,
    //单价
    var price: Int = 0,
    //数量
    var number: Int = 0,
    //订单ID
    var orderId:String = "",
    //服务类型 0 就是兑换时间，1 通话加时
    var rankType: Int = 0,
    var rejectNum: Int = 0,
    //是否评价
    var isEvaluation: Int = 0,
    //陪玩端是否投诉 0 无投诉记录，1 投诉中 2、裁决成功 3、裁决失败
    var isComplaint: Int = 0,
    //陪玩用户id
    var orderPersonId: String = "",
    //陪玩人id
    var orderTakerId: String = "",
    //价格单位（元\蛮币）
    var priceUnit: String = "",
    //退款时间
    var refundDate: String = "",
    //退单数据
    var refundInfo: RefundInfo = RefundInfo()

) {

    //是否有订单
    val showOrder: Boolean
        get() {
            // orderId defaults to "", so a missing order reads as false. A whitespace-only id is
            // also treated as no order.
            return orderId.isNotBlank()
        }

    //是否有退款
    val refundShow: Boolean
        get() {
            // True only when a refund record is present and refundState is 1 or 2. A default
            // RefundInfo has a blank orderId, so it never counts as a refund.
            return refundInfo.orderId.isNotBlank() && (1 == refundInfo.refundState || 2 == refundInfo.refundState)
        }

    //退款或者订单状态
    val statusText: String
        get() {
            // 0、待接单 1、待服务 2、服务中 3、已完成
            var text = when (orderReceiveStatus) {
                // Only orderReceiveStatus is mapped here. Any value outside 0 to 3 falls to the
                // unknown-status text.
                0 -> {
                    "待接单"
                }
                1 -> {
                    "待服务"
                }
                2 -> {
                    "服务中"
                }
                3 -> {
                    "已完成"
                }
                else -> {
                    "未知状态"
                }
            }
            //如果有退款 显示退款状态
            if (refundInfo.orderId.isNotBlank()){
                // Only refund states 1 and 2 replace the order status text. States 3 and 4, or any
                // other value, keep the text derived from orderReceiveStatus, matching the states
                // that refundShow accepts.
                text = if (1 == refundInfo.refundState) {
                    "退款中"
                } else if (2 == refundInfo.refundState) "拒绝退款" else text
            }
            return text
        }


    @Serializable
    data class RefundInfo(
        //创建时间
        var createTime: String = "",
        //申请时间
        var applyPlatformTime: String = "",
        //申请退单id
        var id: String = "",
        var userId: String = "",
        var userNo: String = "",
        var nickName: String = "",
        //订单单号的实际概念－－退款编号
        var orderNo: String = "",
        var skillTagName: String = "",
        var takerUserId: String = "",
        var takerUserNo: String = "",
        var takerNickName: String = "",
        //订单id
        var orderId: String = "",
        //用户申请退款原因
        var userApplyReason: String = "",
        //用户申请退单描述
        var userApplyDesc: String = "",
        //陪玩人拒绝退单原因
        var takerRejectReason: String = "",
        //陪玩人拒绝退单描述
        var takerRejectDesc: String = "",
        //用户提交平台的退单原因
        var userPlatformReason: String = "",
        //用户提交平台的描述
        var userPlatformDesc: String = "",
        //用户上传平台的凭证
        var userPlatformVoucher: String = "",
        //退单处理状态：1待陪玩人审核  2拒绝退单  3待平台审核 4同意退单
        var refundState: Int = 0,
        //备注：1 待审核 2 已发送 3 已完成 4拒绝退款
        var userState: Int = 0,
        //退单处理状态描述
        var refundStateDesc: String = "",
        //申请退单状态描述
        var userStateDesc: String = "",
        //技能标签ID 购买标签id
        var skillTagId: String = "",
        var price: Int = 0,
        //购买时长
        var number: Int = 0,
        //订单总价(数量 x 单价)
        var totalPrice: Int = 0,
        //用户支付的金额
        var paymentAmount: Int = 0,
        //备注
        var reason: String = "",
        var createBy: String = "",
        var updateBy: String = "",
        var updateTime: String = ""
    )
}
