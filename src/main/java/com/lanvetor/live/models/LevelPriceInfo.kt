/*
 * Bundles district, level and price lists; absent serialized fields decode as empty lists.
 */
package com.lanvetor.live.models

@kotlinx.serialization.Serializable
data class LevelPriceInfo(
    val districtVoList: List<DistrictVo> = emptyList(),
    val levelVoList: List<LevelVo> = emptyList(),
    val priceInfoVoList: List<PriceInfoModel> = emptyList()
)
