/*
 * Reads a String property from a Fragment's arguments, under name or, if that is null, the
 * property's own name.
 */
package com.lanvetor.live.ui.classification

import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KProperty

class BundleStringGetter(
    private val name: String?,
    private val defValue: Any?
) {
    operator fun invoke(
        thisRef: Fragment?,
        property: KProperty<*>
    ): String {
        val key = name ?: property.name
        val isParcelable = Parcelable::class.java.isAssignableFrom(String::class.java)
        // A missing or non-String entry yields defValue, and the cast throws if that is null or
        // not a String.
        return (if (isParcelable) {
            @Suppress("DEPRECATION")
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            thisRef?.arguments?.getSerializable(key) as? String
        } ?: defValue) as String
    }
}
