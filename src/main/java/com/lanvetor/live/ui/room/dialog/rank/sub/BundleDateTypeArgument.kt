/*
 * Reads a DateType from a Fragment's arguments Bundle, falling back to defValue, and throws
 * NullPointerException when both are null.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.lanvetor.live.models.DateType
import kotlin.reflect.KProperty

/**
 * 从 Fragment 的 arguments 中读取 [DateType] 参数，没有时使用默认值
 */
class BundleDateTypeArgument(private val name: String?, private val defValue: Any?) {
    operator fun invoke(thisRef: Fragment?, prop: KProperty<*>): Any {
        // An explicit name wins; otherwise the delegated property's own name is the Bundle key.
        val key = name ?: prop.name
        // Picks the Bundle getter by whether DateType implements Parcelable; a stored value of
        // another type becomes null through as?.
        return if (Parcelable::class.java.isAssignableFrom(DateType::class.java)) {
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? DateType
        } else {
            thisRef?.arguments?.getSerializable(key) as? DateType
        } ?: defValue
            ?: throw NullPointerException("null cannot be cast to non-null type com.lanvetor.live.models.DateType")
    }
}
