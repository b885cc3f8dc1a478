/*
 * Reads a String from a Fragment's arguments Bundle, keyed by name or else the property name,
 * falling back to defValue and throwing NullPointerException when both are null.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * 从 Fragment 的 arguments 中读取 String 参数，没有时使用默认值
 */
class BundleStringArgument(private val name: String?, private val defValue: Any?) {
    operator fun invoke(thisRef: Fragment?, prop: KProperty<*>): Any {
        val key = name ?: prop.name
        // String does not implement Parcelable, so the getSerializable branch is the one taken.
        return if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            thisRef?.arguments?.getSerializable(key) as? String
        } ?: defValue
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }
}
