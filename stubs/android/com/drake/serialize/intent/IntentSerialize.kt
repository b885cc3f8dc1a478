// Stand-in for drake Serialize (not served on Maven Central): intent extras, activity start and
// bundle-backed property delegates, under the names (obfuscated ones included) the app calls.
@file:JvmName("IntentSerializeKt")

package com.drake.serialize.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Puts each pair into [bundle] under its key, by the value's type. */
fun Bundle.putPairs(vararg params: Pair<String, Any?>): Bundle {
    for ((key, value) in params) {
        when (value) {
            null -> putString(key, null)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is Short -> putShort(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is Array<*> -> if (value.isArrayOf<String>()) putStringArray(key, value as Array<String>)
                else putSerializable(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported extra '$key': ${value.javaClass.name}")
        }
    }
    return this
}

/** Adds the pairs as extras of this intent. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    if (params.isEmpty()) return this
    return putExtras(Bundle().putPairs(*params))
}

/** Obfuscated name of [putExtras]. */
fun Intent.OooO0Oo(vararg params: Pair<String, Any?>): Intent = putExtras(*params)

/** Starts the intent's activity in a fresh task, clearing the back stack (used after finishAll). */
fun Intent.OooO0O0(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

/** The same as [Intent.OooO0O0], called with the intent as argument. */
@JvmName("clearTask")
fun OooO0O0(intent: Intent): Intent = intent.OooO0O0()

/** Java-visible facade of the helpers above. */
object OooO00o_2 {
    @JvmStatic
    fun OooO0Oo(intent: Intent, vararg params: Pair<String, Any?>): Intent = intent.putExtras(*params)

    @JvmStatic
    fun OooO0O0(intent: Intent): Intent = intent.OooO0O0()
}

/** Starts activity [T] with the pairs as extras; outside an activity it starts a new task. */
inline fun <reified T : Activity> Context.openActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java).putExtras(*params)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.openActivity(vararg params: Pair<String, Any?>) {
    requireContext().openActivity<T>(*params)
}

/** Reads (and writes) a value of [bundle] by [name], else by the property name; absent gives [defValue]. */
class BundleDelegate<T>(private val name: String?, private val defValue: T, private val bundle: (Any?) -> Bundle?,
                        private val write: (Any?, Pair<String, Any?>) -> Unit) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = name ?: property.name
        val b = bundle(thisRef) ?: return defValue
        if (!b.containsKey(key)) return defValue
        val v = b.get(key) ?: return defValue
        return when {
            defValue is Int && v is String -> (v.toIntOrNull() ?: defValue) as T
            defValue is String && v !is String -> v.toString() as T
            else -> v as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        write(thisRef, (name ?: property.name) to value)
    }
}

private fun activityBundle(ref: Any?): Bundle? = (ref as Activity).intent?.extras
private fun activityWrite(ref: Any?, pair: Pair<String, Any?>) {
    (ref as Activity).intent.putExtras(pair)
}
private fun fragmentBundle(ref: Any?): Bundle? = (ref as Fragment).arguments
private fun fragmentWrite(ref: Any?, pair: Pair<String, Any?>) {
    val fragment = ref as Fragment
    (fragment.arguments ?: Bundle().also { fragment.arguments = it }).putPairs(pair)
}

fun <T> Activity.bundle(defValue: T): ReadWriteProperty<Any?, T> =
    BundleDelegate(null, defValue, ::activityBundle, ::activityWrite)

fun <T> Activity.bundle(name: String?, defValue: T): ReadWriteProperty<Any?, T> =
    BundleDelegate(name, defValue, ::activityBundle, ::activityWrite)

fun <T> Fragment.bundle(defValue: T): ReadWriteProperty<Any?, T> =
    BundleDelegate(null, defValue, ::fragmentBundle, ::fragmentWrite)

fun <T> Fragment.bundle(name: String?, defValue: T): ReadWriteProperty<Any?, T> =
    BundleDelegate(name, defValue, ::fragmentBundle, ::fragmentWrite)
