/*
 * Reads a String from a Fragment's arguments using the given key, or the property's name when none
 * is given; if the fragment, its arguments or the entry is missing, or the value is not a String,
 * it returns defValue, and it throws NullPointerException when defValue is null too.
 */
package com.lanvetor.live.ui.msg.chat

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * @param name 键名(为空默认为属性名)
 * @param defValue 默认值
 */
class BundleStringDefault(
    private val name: String? = null,
    private val defValue: String? = null
) : (Fragment?, KProperty<*>) -> String {
    override operator fun invoke(fragment: Fragment?, property: KProperty<*>): String {
        val key = name ?: property.name
        // String does not implement Parcelable, so the lookup always goes through getSerializable.
        return if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            fragment?.arguments?.getSerializable(key) as? String
        } ?: defValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }
}
