package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
class PersonInfoModel {

    /**
     * With no default value, decoding fails when this key is missing, and reading it before
     * assignment throws.
     */
    private lateinit var voiceFile: String
    private var voiceLen: Int = 0

    /**
     * Every field has a default, so missing keys decode to empty strings or zero.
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

    @Serializable
    data class UserMedalVo(
        var logo: String = "",
        var name: String = ""
    )

}
