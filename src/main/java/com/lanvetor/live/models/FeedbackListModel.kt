/*
 * Holds one feedback record as a serializable data class with empty-string defaults, and derives
 * an image list from the comma-separated image field.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackListModel(
        var id: String = "",
        var userNo: String = "",
        var avatar: String = "",
        var content: String = "",
        var image: String = "",
        var contactWay: String = "",
        var type: String = "",
        var typeName: String = "",
        var createTime: String = "",
        var handleFlag: String = "",
        var handleContent: String = "",
        var nickname: String = "",
        var userId: String = "",
        var handleTime: String = "",
        var handleBy: String = ""
) {
    /**
     * Computed on every read with no backing field, so it is not serialized.
     */
    val imgList: List<String>
        get() {
            // A blank value yields an empty list rather than the single blank entry that split
            // would return.
            return if (image.isNotBlank()) {
                // For example, "a,b" gives ["a","b"].
                image.split(",")
            } else {
                emptyList()
            }
        }
}
