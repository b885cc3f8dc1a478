/*
 * Holds one version record's fields as a mutable serializable data class.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so decoding tolerates missing keys, leaving empty strings or zero.
 */
@Serializable
data class QueryLastVersionModel(
    var id: String = "",
    var name: String = "",
    var version: String = "",
    var content: String = "",
    var musted: Int = 0,
    var url: String = "",
    var type: Int = 0,
    var createTime: String = "",
    var createBy: String = "",
    var updateTime: String = "",
    var updateBy: String = "",
    var isAudit: String = "",
)
