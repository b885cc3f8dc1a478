/*
 * Reads an Int from a Fragment's arguments Bundle, keyed by the given name or else the property's
 * own name, with a default when absent.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Simple read-only property delegate for extracting Bundle arguments as Int.
 */
class IntBundleArgument(
    private val name: String?,
    private val defValue: Any?
) : (Fragment?, KProperty<*>) -> Int {
    override fun invoke(thisRef: Fragment?, property: KProperty<*>): Int {
        val key = name ?: property.name
        // Integer does not implement Parcelable, so getSerializable does the lookup.
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType))
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? Int
        else thisRef?.arguments?.getSerializable(key) as? Int
        // A null or non-Int defValue makes this cast throw.
        return value ?: defValue as Int
    }
}
