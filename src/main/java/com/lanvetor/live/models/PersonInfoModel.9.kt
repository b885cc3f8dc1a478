package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON lacking voiceFile or voiceLen still decodes, as an empty
 * string or zero.
 */
@Serializable
data class PersonInfoModel(
    private var voiceFile: String = "",
    private var voiceLen: Int = 0,

    ) {


    /**
     * All defaults let partial skill payloads decode; absent fields become empty strings or zero.
     */
    @Serializable
    data class UserSkillVo(
        var skillId: String = "",
        var price: Int = 0,
        var unit: String = "",
        var skillName: String = "",
        var skillLogo: String = "",
        var skillLevel: String = "",
        var districtName: String = "",
        var ordersDistrict: String = "",
        var certificationImg: String = "",
        var voiceLen: Int = 0,
        var voiceFile: String = "",
        var ordersRemark: String = ""
    )





}
