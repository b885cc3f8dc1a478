/*
 * Serializable pair of integer privacy settings; each defaults to zero when absent from input.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class PrivacySettingModel(
    val personRecommend: Int = 0,
    val personMoment: Int = 0
)
