/*
 * Reads a String delegate value from a fragment's arguments Bundle, or returns defValue.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class UserIdBundleLambda(
    private val name: String?,
    private val defValue:String,
) : (Fragment?,  KProperty<*>) -> String {

    override fun invoke(thisRef:  Fragment?, it: KProperty<*>): String {
        val key = name ?: it.name
        // String is not Parcelable, so the getSerializable branch reads the key. A missing
        // fragment, Bundle or value yields defValue.
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            thisRef?.arguments?.getSerializable(key) as? String
        }
        return value ?: defValue
    }
}
