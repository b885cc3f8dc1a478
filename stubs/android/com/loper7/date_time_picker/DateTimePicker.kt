// Stand-in for loper7's DateTimePicker (not served on Maven Central): wheels (NumberPickers) for
// the shown fields (0 year, 1 month, 2 day, 3 hour, 4 minute), kept within min/max milliseconds.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Wheels run from year to minute only; loper7's DateTimePicker also has a seconds wheel, but here
 * a seconds field passed to setDisplayType shows nothing.
 */
class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
    private val calendar = Calendar.getInstance()
    private var minMillis = -2208988800000L // 1900-01-01, as the years wheel's top is 2100 (not 1970: a date range may end before it)
    private var maxMillis = Long.MAX_VALUE
    private val wheels = fields.map { field ->
        NumberPicker(context).apply {
            setOnValueChangedListener { _, _, v -> set(field, if (field == Calendar.MONTH) v - 1 else v) }
        }
    }

    init {
        orientation = HORIZONTAL
        wheels.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        setDisplayType(intArrayOf(0, 1, 2, 3, 4))
    }

    /** Shows only the wheels of the given field numbers. */
    fun setDisplayType(types: IntArray?) {
        wheels.forEachIndexed { i, w -> w.visibility = if (types == null || i in types) VISIBLE else GONE }
        refresh()
    }

    fun setDefaultMillisecond(millis: Long) {
        calendar.timeInMillis = millis
        refresh()
    }

    fun setMinMillisecond(millis: Long) {
        minMillis = millis
        refresh()
    }

    fun setMaxMillisecond(millis: Long) {
        maxMillis = millis
        refresh()
    }

    fun getMillisecond(): Long = calendar.timeInMillis

    private fun set(field: Int, value: Int) {
        calendar.set(field, value)
        refresh()
    }

    private fun refresh() {
        calendar.timeInMillis = calendar.timeInMillis.coerceIn(minMillis, maxMillis)
        val min = Calendar.getInstance().apply { timeInMillis = minMillis }
        val max = Calendar.getInstance().apply { timeInMillis = maxMillis.coerceAtMost(4102444800000L) }
        fields.forEachIndexed { i, field ->
            val offset = if (field == Calendar.MONTH) 1 else 0
            val lo = if (field == Calendar.YEAR) min.get(field) else calendar.getActualMinimum(field) + offset
            val hi = if (field == Calendar.YEAR) max.get(field) else calendar.getActualMaximum(field) + offset
            wheels[i].minValue = lo
            wheels[i].maxValue = hi
            wheels[i].value = calendar.get(field) + offset
        }
    }
}
