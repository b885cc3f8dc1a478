/*
 * Carries withdrawal limits, a service charge and bank options as one serializable value.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the decoded input still produce an instance.
 */
@Serializable
data class WithdrawModel(
    val bankCardHolder: String = "",
    val banks: List<BankItemModel> = emptyList(),
    val maxCash: Int = 0,
    val remainWithdrawAmount: String = "",
    val currentMaxAmount: String = "",
    val userBankMobile: String = "",
    val serviceChargeNum:String=""
)
