/*
 * Describes a serializable index payload of a list of entries, banners and four single slots,
 * where every field has a default so absent keys decode to empty values.
 */
package com.lanvetor.live.models

import com.lanvetor.live.models.event.BannerCommonModel
import kotlinx.serialization.Serializable

@Serializable
data class RecommendGetIndexModel(
    var first: List<GetIndexModel> = emptyList(),
    var firstBanner: List<BannerCommonModel> = emptyList(),
    var second: GetIndexModel = GetIndexModel(),
    var third: GetIndexModel = GetIndexModel(),
    var fourth: GetIndexModel = GetIndexModel(),
    var fifth: GetIndexModel = GetIndexModel(),
) {
    @Serializable
    data class GetIndexModel(
        var type: Int = 0,
        var targetValue: String = "",
        var imgUrl: String = "",
        var markUrl: String = "",
    )

    fun getIsEmpty(): Boolean {
        /**
         * Counts a slot as absent when its imgUrl is blank and never checks firstBanner, so a
         * payload holding only banners still reports empty.
         */
        return first.isEmpty() &&
                second.imgUrl.isBlank() &&
                third.imgUrl.isBlank() &&
                fourth.imgUrl.isBlank() &&
                fifth.imgUrl.isBlank()
    }
}
