/*
 * Converts between epoch milliseconds, calendar fields and text using Calendar and
 * SimpleDateFormat in the default time zone and locale, and formats second counts as clock
 * strings. Months are 1-based everywhere in this API. Parse failures become 0 or null instead of
 * exceptions.
 */
package app.util2

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun currentTimeMillis(): Long = System.currentTimeMillis()
val currentYear: Int
    get() = currentTimeMillis().year
val currentDay: Int
    get() = currentTimeMillis().dayOfMonth
val currentMonth: Int
    get() = currentTimeMillis().month

val Long.year: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar[Calendar.YEAR]
    }

val Long.month: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        // Calendar.MONTH is 0-based, so January returns 1.
        return calendar[Calendar.MONTH] + 1
    }

val Long.dayOfMonth: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar[Calendar.DAY_OF_MONTH]
    }

/**
 * Starts from today's midnight, so the result has no time of day. Calendar.add clamps the day:
 * from Jan 31, adding 1 gives Feb 28 or 29.
 */
fun addMonthsFromToday(amount: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.time = Date(dateToMillis(currentYear, currentMonth, currentDay))
    calendar.add(Calendar.MONTH, amount)
    return calendar.timeInMillis
}

fun dateToMillis(year: Int, month: Int, day: Int): Long {
    return dateTimeToMillis(year, month, day, 0, 0, 0)
}

fun dateTimeToMillis(
    year: Int,
    month: Int,
    day: Int,
    hour: Int,
    minute: Int,
    second: Int
): Long {
    val calendar = Calendar.getInstance()
    // Indexed set maps to set(year, month, day, hourOfDay, minute, second). The month is shifted
    // back to 0-based.
    calendar[year, month - 1, day, hour, minute] = second
    // getInstance carries the current milliseconds, which would otherwise leak into the result.
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * Input is in seconds. For example, 90061 splits into 1 day, 1 h, 1 min and 1 s, giving "1天
 * 01:01:01". The day part appears only when it is above zero.
 */
fun formatDurationWithDays(anInt: Long): String {
    val unitDay = 60 * 60 * 24.toLong()
    val unitHour = 60 * 60.toLong()
    val unitMin = 60.toLong()
    var second = anInt
    var days: Long = 0

    days = second / unitDay
    second -= days * unitDay

    val hours = second / unitHour
    second -= hours * unitHour

    val min = second / unitMin
    second -= min * unitMin

    var str = ""

    if (days > 0) {
        str += days.toString() + "天" + " "
    }

    str += padTwoDigits(hours) + ":"

    str += padTwoDigits(min) + ":"

    str += padTwoDigits(second)
    return str
}

/**
 * Days are split off and dropped, not folded into hours: 90061 gives "01:01:01".
 */
fun formatHourMinuteSecond(anInt: Long): String {
    val unitDay: Long = (60 * 60 * 24).toLong()
    val unitHour = (60 * 60).toLong()
    val unitMin = 60.toLong()
    var second = anInt
    var days = second / unitDay
    second -= days * unitDay
    val hours = second / unitHour
    second -= hours * unitHour
    val min = second / unitMin
    second -= min * unitMin

    var str = ""
    str += padTwoDigits(hours) + ":"
    str += padTwoDigits(min) + ":"

    str += padTwoDigits(second)
    return str
}

fun padTwoDigits(value: Long): String {
    return if (value < 10L) "0$value" else value.toString()
}

/**
 * Only minutes and seconds are shown: 3725 (1 h 2 min 5 s) gives "02:05".
 */
fun formatMinuteSecond(anInt: Long): String {
    val unitDay = (60 * 60 * 24).toLong()
    val unitHour = (60 * 60).toLong()
    val unitMin = 60.toLong()
    var second = anInt

    val days = second / unitDay
    second -= days * unitDay

    val hours = second / unitHour
    second -= hours * unitHour

    val min = second / unitMin
    second -= min * unitMin

    var str = ""
    str += padTwoDigits(min) + ":"

    str += padTwoDigits(second)
    return str
}

/**
 * Returns 0 when the text does not match the pattern, so 0 cannot be told apart from the epoch
 * itself.
 */
fun String.parseTimeMillis(pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
    val dateFormat: DateFormat = SimpleDateFormat(pattern)
    var parse: Date? = null
    try {
        parse = dateFormat.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return parse?.time ?: 0
}

fun formatTime(dateMillis: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(pattern).format(Date(dateMillis))
}

/**
 * Same parsing as parseTimeMillis, but a failure yields null.
 */
fun String.parseDate(pattern: String): Date? {
    val dateFormat: DateFormat = SimpleDateFormat(pattern)
    var parse: Date? = null
    try {
        parse = dateFormat.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return parse
}

val nowMillis: Long
    get() = System.currentTimeMillis()

/** Epoch millis of a "yyyy-MM-dd HH:mm:ss" time. */
fun parseTimeToMillis(time: String): Long = time.parseTimeMillis()

fun String.toTimeMillis(): Long = parseTimeMillis()

fun String.toMillis(): Long = parseTimeMillis()

fun String.toTimestamp(): Long = parseTimeMillis()
