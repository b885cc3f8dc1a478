/*
 * Groups a card holder name, an integer withdraw flag and a list of BankItemModel entries; keys
 * missing from the input fall back to the defaults.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class BankListModel(
    var bankCardHolder: String = "",
    var isAlipayWithdraw: Int = 0,
    var banks: List<BankItemModel> = listOf()
)
