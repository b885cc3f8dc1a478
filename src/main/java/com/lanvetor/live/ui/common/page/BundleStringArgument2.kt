/*
 * Fetches a String fragment argument by name, or by the property name if none is given, and
 * otherwise yields defValue.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

fun Fragment?.bundleStringArgument2(property: KProperty<*>, name: String? = null, defValue: Any?): String {
    val key = name ?: property.name
    val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
        this?.arguments?.getParcelable<Parcelable>(key) as? String
    } else {
        this?.arguments?.getSerializable(key) as? String
    }
    // A null or non-String defValue makes this cast throw when no argument was found.
    return value ?: defValue as String
}
