/*
 * Serializable district id and text, with the same fields as DistrictModel.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class DistrictVo(
    val districtId: String = "",
    val districtText: String = "",
)
