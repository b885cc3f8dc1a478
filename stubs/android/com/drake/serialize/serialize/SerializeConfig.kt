// Stand-in for drake Serialize (not served on Maven Central): the MMKV store and serializer that
// the MMKV-backed field delegates use, set up by the app under obfuscated names.
package com.drake.serialize.serialize

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Turns values that MMKV can't hold natively into text and back. */
interface Serializer {
    fun serialize(value: Any, type: Class<*>): String?
    fun <T> deserialize(text: String, type: Class<T>): T?
}

object OooO00o_2 {
    /** The store used when a delegate names none. */
    @JvmStatic
    var kv: MMKV? = null

    @JvmStatic
    var serializer: Serializer? = null

    /** Sets the default store. */
    @JvmStatic
    fun OooO0Oo(kv: MMKV) {
        this.kv = kv
    }

    /** Sets the serializer for non-primitive values. */
    @JvmStatic
    fun OooO0OO(serializer: Serializer) {
        this.serializer = serializer
    }
}

/**
 * A property stored in MMKV under [name] (else the property name): primitives and strings as
 * themselves, everything else as the serializer's text. Absent or unreadable gives [defValue].
 */
open class SerializeDelegate<V>(
    private val defValue: V,
    private val type: Class<V>,
    private val name: (() -> String)? = null,
    private val kvOf: MMKV? = null,
) : ReadWriteProperty<Any?, V> {

    private fun store(): MMKV = kvOf ?: OooO00o_2.kv ?: MMKV.defaultMMKV()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        val key = name?.invoke() ?: property.name
        val kv = store()
        if (!kv.containsKey(key)) return defValue
        val value: Any? = when (type) {
            String::class.java -> kv.decodeString(key, defValue as String?)
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> kv.decodeBool(key)
            java.lang.Integer::class.java, Integer.TYPE -> kv.decodeInt(key)
            java.lang.Long::class.java, java.lang.Long.TYPE -> kv.decodeLong(key)
            java.lang.Float::class.java, java.lang.Float.TYPE -> kv.decodeFloat(key)
            java.lang.Double::class.java, java.lang.Double.TYPE -> kv.decodeDouble(key)
            ByteArray::class.java -> kv.decodeBytes(key)
            else -> kv.decodeString(key)?.let { text ->
                val serializer = OooO00o_2.serializer ?: error("No serializer set for $key")
                serializer.deserialize(text, type)
            }
        }
        return (value ?: defValue) as V
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val key = name?.invoke() ?: property.name
        val kv = store()
        when (value) {
            null -> kv.removeValueForKey(key)
            is String -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is ByteArray -> kv.encode(key, value)
            else -> {
                val serializer = OooO00o_2.serializer ?: error("No serializer set for $key")
                kv.encode(key, serializer.serialize(value, type))
            }
        }
    }
}

/** MMKV-backed field of type [V], named by the property unless [name] is given. */
inline fun <reified V> serialize(defValue: V, name: String? = null, kv: MMKV? = null): ReadWriteProperty<Any?, V> =
    SerializeDelegate(defValue, V::class.java, name?.let { n -> { n } }, kv)
