/*
 * Reads a String fragment argument, called with the fragment and the property being read, in the
 * manner of a property delegate.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BundleArgumentLambda(
    private val name: String?,
    private val defValue: Any?,
) : Function2<Fragment?, KProperty<*>, String> {
    override fun invoke(fragment: Fragment?, property: KProperty<*>): String {
        // An explicit name overrides the property name as the bundle key.
        val key = name ?: property.name
        // String never implements Parcelable, so getSerializable always runs. A missing or
        // non-String value falls back to defValue, and the cast throws if that is not a String.
        return (if (Parcelable::class.java.isAssignableFrom(String::class.java)) fragment?.arguments?.getParcelable<Parcelable>(
            key
        ) else fragment?.arguments?.getSerializable(key)) as? String
            ?: defValue as String
    }
}
