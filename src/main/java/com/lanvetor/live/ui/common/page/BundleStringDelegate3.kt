/*
 * Supplies a String property from fragment arguments, keyed by name or else by the property name,
 * returning defValue when nothing usable is stored.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BundleStringDelegate3(
    private val name: String?,
    private val defValue: String
) : Function2<Fragment?, KProperty<*>, String> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(fragment: Fragment?, property: KProperty<*>): String {
        // An explicit name overrides the property name; for example, name "id" reads the "id"
        // argument whatever the property is called.
        val name = name ?: property.name
        return if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(name) as? String
        } else {
            fragment?.arguments?.getSerializable(name) as? String
        } ?: defValue
    }
}
