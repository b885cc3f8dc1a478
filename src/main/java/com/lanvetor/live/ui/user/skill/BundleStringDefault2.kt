/*
 * Yields a String for a delegated property from the activity intent's extras, or the supplied
 * default.
 */
package com.lanvetor.live.ui.user.skill

import android.app.Activity
import android.os.Parcelable
import kotlin.jvm.functions.Function2
import kotlin.reflect.KProperty

class BundleStringDefault2(private val name: String?, private val defValue: Any?, ) : Function2<Activity?, KProperty<*>, String> {
    override fun invoke(thisRef: Activity?, property: KProperty<*>): String {
        // The key is name when given, else the property's own name.
        val _name = name ?: property.name
        // A null activity or a non-String extra falls back to defValue, and a default that is not
        // a String fails the cast.
        return (if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            (thisRef?.intent?.getParcelableExtra<Parcelable>(_name)) as? String
        } else  {
            (thisRef?.intent?.getSerializableExtra(_name)) as? String
        }) ?: (defValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
    }
}
