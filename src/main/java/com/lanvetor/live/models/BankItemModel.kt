/*
 * Serializable bank account entry for data binding; every field has a default, so keys missing
 * from the input decode without error, and only checked can change after creation.
 */
package com.lanvetor.live.models

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

@Serializable
data class BankItemModel(
    val bankName: String = "",
    val accountId: String = "",
    val bankCardNo: String = "",
    val bankCardNoSecret: String = "",
    val type: Int = 0,
    var checked: Boolean = false
) : BaseObservable()
