/*
 * Carries district, level and price option lists as one serializable value.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty lists because every property has a default.
 */
@Serializable
data class GetOptionsModel(
    val districtVoList: List<DistrictVo> = emptyList(),
    val levelVoList: List<LevelVo> = emptyList(),
    val priceInfoVoList: List<PriceInfoVo> = emptyList()
)
