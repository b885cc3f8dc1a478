package com.lanvetor.live.ui.msg

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

internal class BundleStringReader(
    private val name: String?,
    private val defValue: Any?
) : (Activity?, KProperty<*>) -> String {
    /**
     * A missing or non-String extra falls back to defValue. A null or non-String defValue makes
     * the final cast throw.
     */
    override fun invoke(activity: Activity?, it: KProperty<*>): String {
        // When no explicit name is given, the property name is used as the extra key.
        val key = name ?: it.name
        // String is not Parcelable, so this check is false and the serializable extra is read.
        return (if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(key) as? String
        } else {
            activity?.intent?.getSerializableExtra(key) as? String
        } ?: defValue) as String
    }
}
