/*
 * Reads a fragment argument as a String for a property delegate, keyed by the given name or else
 * the property's own name.
 */
package com.lanvetor.live.ui.user.log

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BundleStringArgument(private val name: String?, private val defValue: Any?) :
    (Fragment?, KProperty<*>) -> String {
    override fun invoke(thisRef: Fragment?, property: KProperty<*>): String {
        val key = name ?: property.name
        // Parcelable types are read with getParcelable, everything else with getSerializable
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            thisRef?.arguments?.getSerializable(key) as? String
        }
        // When no string is found, defValue is cast to String, which throws if it is null or
        // another type.
        return value ?: defValue as String
    }
}
