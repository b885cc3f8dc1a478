/*
 * Serializable page of rapport detail records, where rows holds the entries, total a count and ext
 * a summary value; defaults let missing fields still decode.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class TarotRapportDetailModelRow(
    var rows: List<DetailInfo>? = emptyList(),
    var total: Int = 0,
    var ext: ExtInfo = ExtInfo()
) {
    @Serializable
    data class DetailInfo(
        var avatar: String? = "",
        var createTime: String? = "",
        var nickname: String? = "",
        var rapportValue: Int? = 0,
        var targetNickname: String? = "",
        var targetUserAvatar: String? = "",
        var targetUserId: String? = "",
        var targetUserNo: String? = "",
        var userId: String? = "",
        var userNo: String? = ""
    ) {
        /**
         * Computed on each read and not serialized since it has no backing field; rapportValue 5
         * yields "+5点默契值".
         */
        val rapportValueText: String
            get() = "+${rapportValue}点默契值"
    }
    @Serializable
    data class ExtInfo(
        var summary: Int? = 0,
    )
}
