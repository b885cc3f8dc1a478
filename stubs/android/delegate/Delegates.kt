// Stand-in: drake Serialize's property delegates under the lost package `delegate`, as the app's
// decompiled code calls them: lazily computed fields (the block reads the argument or extra),
// bundle() and the MMKV-backed RequestConfig/AsyncRequest.
package delegate

import android.app.Activity
import androidx.fragment.app.Fragment
import com.drake.serialize.serialize.SerializeDelegate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import com.drake.serialize.intent.bundle as serializeBundle

/** MMKV-backed field (default, type, key, store). */
typealias RequestConfig<V> = SerializeDelegate<V>

/** MMKV-backed field (default, type, key, store). */
typealias AsyncRequest<V> = SerializeDelegate<V>

/** A field computed by [block] from its owner and property on first read; a write replaces it. */
class LazyField<T, V>(private val block: (T?, KProperty<*>) -> V) : ReadWriteProperty<Any?, V> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        if (value === UNSET) value = block(thisRef as T?, property)
        return value as V
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        this.value = value
    }

    private object UNSET
}

fun <T, V> T.lazyField(block: T?.(KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

fun <T, V> T.lazyProperty(block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

fun <T, V> T.argumentDelegate(block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

@JvmName("argumentDelegateOf")
fun <T, V> argumentDelegate(thisRef: T, block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

fun <T, V> T.argumentField(block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

fun <V> argumentProperty(block: (KProperty<*>) -> V): ReadWriteProperty<Any?, V> =
    LazyField<Any?, V> { _, property -> block(property) }

fun <T, V> activityArgument(thisRef: T, block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

/** The same lazy fields, called as functions of an object with the owner passed first. */
object ArgumentDelegates {
    @JvmStatic
    fun <T, V> create(thisRef: T, block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

    @JvmStatic
    fun <T, V> delegateOf(thisRef: T, block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

    @JvmStatic
    fun <T, V> lazyDelegate(thisRef: T, block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

    @JvmStatic
    fun <T, V> bundleProperty(thisRef: T, block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)

    @JvmStatic
    fun <T, V> fieldDelegate(thisRef: T, block: (T?, KProperty<*>) -> V): ReadWriteProperty<Any?, V> = LazyField(block)
}

fun <T> Activity.bundle(defValue: T): ReadWriteProperty<Any?, T> = serializeBundle(defValue)

fun <T> Activity.bundle(name: String?, defValue: T): ReadWriteProperty<Any?, T> = serializeBundle(name, defValue)

fun <T> Fragment.bundle(defValue: T): ReadWriteProperty<Any?, T> = serializeBundle(defValue)

fun <T> Fragment.bundle(name: String?, defValue: T): ReadWriteProperty<Any?, T> = serializeBundle(name, defValue)
