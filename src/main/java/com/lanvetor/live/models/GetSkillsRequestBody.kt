package com.lanvetor.live.models

/**
 * Coupon and skill tag default to null, so callers may omit them.
 */
data class GetSkillsRequestBody (
    val otherUserId: String,  // 游戏技能请求用户
    val number: Int,          // 购买数量
    val discount: Int,        // 折扣
    val discountType: Int,    // 折扣类型
    val userCouponId: String? = null, // 优惠券id
    val skillTagId: String? = null, // 游戏标签ID
)
