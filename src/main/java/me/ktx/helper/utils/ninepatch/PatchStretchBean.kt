/*
 * An immutable pair of start and end integers, kept from code shrinking.
 */
package me.ktx.helper.utils.ninepatch

import androidx.annotation.Keep

@Keep
data class PatchStretchBean(val start: Int, val end: Int)
