/*
 * Immutable value class grouping the fields of one buy request.
 */
package com.lanvetor.live.models

/**
 * Only userCouponId may be omitted; it then defaults to null.
 */
data class BuyRequestBody(
        val roomId: String,
        val userId: String,
        val orderTakerId: String,
        val number: Int,
        val skillTagId: String,
        val remark: String,
        val discount: Int,
        val discountType: Int,
        val userCouponId: String? = null
)
