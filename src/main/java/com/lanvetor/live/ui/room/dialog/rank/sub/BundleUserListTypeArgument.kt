/*
 * Reads a UserListType from a Fragment's arguments Bundle: the key is name or else the property
 * name, the getter follows whether UserListType is Parcelable, and a missing value yields
 * defValue.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.lanvetor.live.models.UserListType
import kotlin.reflect.KProperty

/**
 * 从 Fragment 的 arguments 中读取 [UserListType] 参数，没有时使用默认值
 */
class BundleUserListTypeArgument(private val name: String?, private val defValue: Any?) {
    operator fun invoke(thisRef: Fragment?, prop: KProperty<*>): Any {
        val key = name ?: prop.name
        return if (Parcelable::class.java.isAssignableFrom(UserListType::class.java)) {
            thisRef?.arguments?.getParcelable<Parcelable>(key) as? UserListType
        } else {
            // A stored value of another type becomes null through as?, so defValue is used, and a
            // null defValue then throws.
            thisRef?.arguments?.getSerializable(key) as? UserListType
        } ?: defValue
            ?: throw NullPointerException("null cannot be cast to non-null type com.lanvetor.live.models.UserListType")
    }
}
