package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Body of the album upload: the uploaded image paths, in the order picked.
 */
@Serializable
data class UpdateImgRequest(
    var list: List<String> = emptyList(),
)
