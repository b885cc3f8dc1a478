/*
 * Carries one banner's page, image, ordering and target fields.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates omitted fields.
 */
@Serializable
data class BannerModel(
    var displayPageType: Int = 0,
    var id: String = "",
    var imgUrl: String = "",
    var sort: Int = 0,
    var targetId: String = "",
    var type: Int = 0,
) {

}
