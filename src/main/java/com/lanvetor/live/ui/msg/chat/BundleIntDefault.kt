/*
 * Reads an Int from a Fragment's arguments using the given key, or the property's name when none
 * is given; if the fragment, its arguments or the entry is missing, or the value is not an Int, it
 * returns defValue, and it throws NullPointerException when defValue is null too.
 */
package com.lanvetor.live.ui.msg.chat

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * @param name 键名(为空默认为属性名)
 * @param defValue 默认值
 */
class BundleIntDefault(
    private val name: String? = null,
    private val defValue: Int? = null
) : (Fragment?, KProperty<*>) -> Int {
    override operator fun invoke(fragment: Fragment?, property: KProperty<*>): Int {
        val key = name ?: property.name
        // Integer does not implement Parcelable, so this check is false and the lookup always goes
        // through getSerializable.
        return if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            fragment?.arguments?.getParcelable<Parcelable>(key) as? Int
        } else {
            fragment?.arguments?.getSerializable(key) as? Int
        } ?: defValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
    }
}
