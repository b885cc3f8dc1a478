package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so absent JSON keys still decode.
 */
@Serializable
data class QueryConfigModel (

    val configGroup: String = "",
    val configName: String = "",
    val configValue: String = "",
    val title: String = ""

)
