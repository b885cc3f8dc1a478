/*
 * Serializable bubble decoration record with image, nine-patch and effect URLs; every field has a
 * default, so JSON missing any key still decodes.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class BubbleProp(
    var id: String = "",
    var name: String = "", //名字
    var imgUrl: String = "",
    var effectUrlMap: Map<String, String> = mapOf(),
    var effectUrl: String = "",
    var ninePatchImg: String = "",

)
