/*
 * Reads a String from a Fragment's arguments Bundle, keyed by the given name or else the
 * property's own name, with a default when absent.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Simple read-only property delegate for extracting Bundle arguments as String.
 */
class StringBundleArgument(
    private val name: String?,
    private val defValue: Any?
) : (Fragment?, KProperty<*>) -> String {
    override fun invoke(thisRef: Fragment?, property: KProperty<*>): String {
        val key = name ?: property.name
        // String does not implement Parcelable, so getSerializable does the lookup.
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java))
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? String
        else thisRef?.arguments?.getSerializable(key) as? String
        // A missing or non-String entry yields defValue, and a null or non-String default makes
        // this cast throw.
        return value ?: defValue as String
    }
}
