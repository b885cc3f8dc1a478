package com.lanvetor.live.models

/**
 * Use type for the numeric code; it equals each ordinal only while the entry order stays
 * unchanged.
 */
enum class DateType(val type: Int) {
    //0: 所有榜,1:日榜, 2: 周榜, 3: 月榜 ,
    ALL(0), DAY(1), WEEK(2), MONTH(3)
}
