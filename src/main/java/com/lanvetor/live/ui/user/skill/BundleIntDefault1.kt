/*
 * Supplies an Int property value from the extras of an activity's intent, falling back to a
 * default when the extra is missing.
 */
package com.lanvetor.live.ui.user.skill

import android.app.Activity
import android.os.Parcelable
import kotlin.jvm.functions.Function2
import kotlin.reflect.KProperty

class BundleIntDefault1(private val name: String?, private val defValue: Any?, ) : Function2<Activity?, KProperty<*>, Int> {
    override fun invoke(thisRef: Activity?, property: KProperty<*>): Int {
        // A non-null name overrides the property name as the extra key.
        val _name = name ?: property.name
        // Integer is not Parcelable, so the serializable lookup runs; a null defValue then throws
        // NullPointerException.
        return (if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            (thisRef?.intent?.getParcelableExtra<Parcelable>(_name)) as? Int
        } else  {
            (thisRef?.intent?.getSerializableExtra(_name)) as? Int
        }) ?: (defValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")) as Int
    }
}
