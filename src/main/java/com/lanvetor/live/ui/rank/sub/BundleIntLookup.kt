/*
 * Acts as a property-delegate getter that reads an Int fragment argument, keyed by the given name
 * or else by the property's own name.
 */
package com.lanvetor.live.ui.rank.sub

import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KProperty

class BundleIntLookup(
    private val name: String?,
    private val defValue: Any?
) : Function2<Fragment?, KProperty<*>, Int> {

    override fun invoke(fragment: Fragment?, property: KProperty<*>): Int {
        val key = if (name == null) property.name else name
        // Boxed Integer does not implement Parcelable, so this check is false and the Serializable
        // branch runs.
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType))
            fragment?.arguments?.getParcelable<Parcelable>(key) as? Int
        else
            (fragment?.arguments?.getSerializable(key) as Serializable?) as? Int
        // A null fragment, missing argument or non-Int value falls back to defValue, and that cast
        // throws if defValue is not an Int.
        return value ?: defValue as Int
    }
}
