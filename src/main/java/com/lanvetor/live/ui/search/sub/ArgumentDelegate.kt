package com.lanvetor.live.ui.search.sub

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// Reads an Int fragment argument keyed by the given name or the property name
class ArgumentDelegate(
    private val name: String?,
    private val defValue: Any?
) : (Fragment?, KProperty<*>) -> Int {
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke(thisRef: Fragment?, property: KProperty<*>): Int {
        // An explicit name overrides the property name as the bundle key.
        val key = name ?: property.name
        // A missing or non-Int value yields defValue, which must be a non-null Int or the cast
        // throws.
        return (if (Parcelable::class.java.isAssignableFrom(Int::class.java)) {
            thisRef?.arguments?.getParcelable<Parcelable>(key)
        } else {
            thisRef?.arguments?.getSerializable(key)
        }) as? Int ?: defValue as Int
    }
    
}
