package com.lanvetor.live.app.utils.room.task

import androidx.annotation.Keep

/**
 * 麦位任务数据
 * @param time 展示时间
 * @param image 图片
 * @param order 顺序
 * @param isShow 是否展示
 */
@Keep
data class SeatImageTaskData(
    val time: Int = 0,
    val image: String = "",
    val order: Int = -1,
    val isShow: Boolean = false,
)
