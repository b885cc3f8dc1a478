/*
 * Shortens counts for display: values above 10000 get "w", values above 1000 get "k", and at most
 * two decimals are kept. Rounding is FLOOR, so digits are cut rather than rounded. Two
 * independently replaceable DecimalFormat instances back the primary and secondary variants.
 */
package app.util2

import java.math.RoundingMode
import java.text.DecimalFormat

var formatter: DecimalFormat = DecimalFormat("#.##").setFloorRounding()
var secondaryFormatter: DecimalFormat = DecimalFormat("#.##").setFloorRounding()

/**
 * Only 0..9 get a leading zero. Negatives and larger values are printed as is.
 */
fun zeroPadInt(anInt: Int): String {
    var result = ""
    result = if (anInt >= 0 && anInt < 10) {
        "0$anInt"
    } else {
        anInt.toString()
    }
    return result
}

fun formatInt(anInt: Int): String = formatCount(anInt.toDouble())

/**
 * Any exception thrown while formatting yields "0".
 */
fun formatLongOrZero(l: Long) = kotlin.runCatching { formatCount(l.toDouble()) }.getOrDefault("0")

/**
 * Bounds are exclusive: 10000 takes the "k" branch, giving "10k". 12345 gives "1.23w" because of
 * FLOOR, and 1500 gives "1.5k".
 */
fun formatCount(count: Double): String {
    var result = ""
    if (count > 10000) {
        result = formatter.format(count / 10000f) + "w"
    } else if (count > 1000) {
        result = formatter.format(count / 1000f) + "k"
    } else {
        result = formatter.format(count)
    }
    return result
}

/**
 * Non-numeric text is treated as 0 and gives "0".
 */
fun String.formatNumericString(): String = formatCount(this.toDoubleOrNull()?: .0)

fun formatCountSecondary(count: Double): String {
    var result = ""
    if (count > 10000) {
        result = secondaryFormatter.format(count / 10000f) + "w"
    } else if (count > 1000) {
        result = secondaryFormatter.format(count / 1000f) + "k"
    } else {
        result = secondaryFormatter.format(count)
    }
    return result
}

/**
 * FLOOR rounds toward negative infinity, so negative values move further from zero.
 */
private fun DecimalFormat.setFloorRounding() =
    this.apply { roundingMode = RoundingMode.FLOOR }

fun formatIntSecondary(anInt: Int): String = formatCountSecondary(anInt.toDouble())
