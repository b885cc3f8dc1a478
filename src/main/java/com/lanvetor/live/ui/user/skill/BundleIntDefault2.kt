/*
 * Yields an Int for a delegated property from the activity intent's extras, or the given default.
 */
package com.lanvetor.live.ui.user.skill

import android.app.Activity
import android.os.Parcelable
import kotlin.jvm.functions.Function2
import kotlin.reflect.KProperty

class BundleIntDefault2(private val name: String?, private val defValue: Any?, ) : Function2<Activity?, KProperty<*>, Int> {
    override fun invoke(thisRef: Activity?, property: KProperty<*>): Int {
        // The key is name when given, else the property's own name.
        val _name = name ?: property.name
        // With a null activity or a non-Int extra the result falls back to defValue, which must be
        // a non-null Int.
        return (if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            (thisRef?.intent?.getParcelableExtra<Parcelable>(_name)) as? Int
        } else  {
            (thisRef?.intent?.getSerializableExtra(_name)) as? Int
        }) ?: (defValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")) as Int
    }
}
