package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class UpFileModel(
    val url: String = ""
)
