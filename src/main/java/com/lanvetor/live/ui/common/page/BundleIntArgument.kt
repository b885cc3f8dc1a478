/*
 * Reads an Int fragment argument, keyed by name or else the property name, and falls back to
 * defValue when it is absent.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

fun Fragment?.bundleIntArgument(property: KProperty<*>, name: String? = null, defValue: Any?): Int {
    val key = name ?: property.name
    // Integer is not Parcelable, so only the serializable lookup runs.
    val value = if (Parcelable::class.java.isAssignableFrom(Integer::class.java)) {
        this?.arguments?.getParcelable<Parcelable>(key) as? Int
    } else {
        this?.arguments?.getSerializable(key) as? Int
    }
    return value ?: defValue as Int
}
