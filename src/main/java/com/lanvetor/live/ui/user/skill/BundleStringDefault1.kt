/*
 * Supplies a String property value from the extras of an activity's intent, falling back to a
 * default when the extra is absent.
 */
package com.lanvetor.live.ui.user.skill

import android.app.Activity
import android.os.Parcelable
import kotlin.jvm.functions.Function2
import kotlin.reflect.KProperty

class BundleStringDefault1(private val name: String?, private val defValue: Any?, ) : Function2<Activity?, KProperty<*>, String> {
    override fun invoke(thisRef: Activity?, property: KProperty<*>): String {
        // An explicit name wins; otherwise the property's name becomes the extra key.
        val _name = name ?: property.name
        // String is not Parcelable, so getSerializableExtra runs; a null defValue throws
        // NullPointerException.
        return (if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            (thisRef?.intent?.getParcelableExtra<Parcelable>(_name)) as? String
        } else  {
            (thisRef?.intent?.getSerializableExtra(_name)) as? String
        }) ?: (defValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
    }
}
