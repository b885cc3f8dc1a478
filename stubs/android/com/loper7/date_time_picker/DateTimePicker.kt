// Stand-in for loperSeven's DateTimePicker (not served on Maven Central): a row of NumberPickers
// for the fields chosen by setDisplayType (0 year, 1 month, 2 day, 3 hour, 4 minute), holding a
// time in milliseconds kept between the min and max.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
    private var displayType = intArrayOf(0, 1, 2, 3, 4)
    private var millisecond = System.currentTimeMillis()
    private var minMillisecond = 0L
    private var maxMillisecond = Long.MAX_VALUE
    private val pickers = mutableMapOf<Int, NumberPicker>()

    init {
        orientation = HORIZONTAL
        build()
    }

    fun setDisplayType(types: IntArray) {
        displayType = types
        build()
    }

    fun setDefaultMillisecond(time: Long) {
        millisecond = time.coerceIn(minMillisecond, maxMillisecond)
        refresh()
    }

    fun setMinMillisecond(time: Long) {
        minMillisecond = time
        if (millisecond < time) millisecond = time
        refresh()
    }

    fun setMaxMillisecond(time: Long) {
        maxMillisecond = time
        if (millisecond > time) millisecond = time
        refresh()
    }

    fun getMillisecond(): Long = millisecond

    private fun build() {
        removeAllViews()
        pickers.clear()
        for (type in displayType) {
            val picker = NumberPicker(context)
            picker.setOnValueChangedListener { _, _, value -> onPicked(type, value) }
            pickers[type] = picker
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        refresh()
    }

    private fun onPicked(type: Int, value: Int) {
        val c = Calendar.getInstance().apply { timeInMillis = millisecond }
        val field = fields[type]
        c.set(field, if (field == Calendar.MONTH) value - 1 else value)
        millisecond = c.timeInMillis.coerceIn(minMillisecond, maxMillisecond)
        refresh()
    }

    private fun refresh() {
        val c = Calendar.getInstance().apply { timeInMillis = millisecond }
        for ((type, picker) in pickers) {
            val field = fields[type]
            val offset = if (field == Calendar.MONTH) 1 else 0
            val (lo, hi) = if (field == Calendar.YEAR) yearOf(minMillisecond).coerceAtLeast(1900) to yearOf(maxMillisecond).coerceAtMost(2100)
            else c.getActualMinimum(field) + offset to c.getActualMaximum(field) + offset
            picker.minValue = 0
            picker.maxValue = hi
            picker.minValue = lo
            picker.value = c.get(field) + offset
        }
    }

    private fun yearOf(time: Long) = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.YEAR)
}
