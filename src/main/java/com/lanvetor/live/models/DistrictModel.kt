/*
 * Serializable district record holding an id and display text; fields missing from input take
 * their defaults.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class DistrictModel(
    val districtId: String = "",
    val districtText: String = "",
)
