/*
 * Local media entry whose status decides whether a label shows and what it reads.
 */
package com.lanvetor.live.models

data class SelectLocalMedia(
    val type: Int = 0,
    val id: String = "",
    val reason: String = "",
    val status: Int = -1,
    val imgUrl: String = ""
) {
    fun getShowStatus(): Boolean {
        return status == 0 || status == 2
    }

    fun getStatusText(): String {
        // Every status except 0, such as 2 or the default -1, gives the else text.
        return if (status == 0) {
            "审核中"
        } else {
            "未通过"
        }
    }
}
