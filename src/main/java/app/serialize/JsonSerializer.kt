package app.serialize

import com.drake.serialize.serialize.Serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Stores the MMKV-backed fields that are not primitives (the user model, room settings ...) as
 * JSON through their kotlinx serializers. Unknown or missing keys fall back to the defaults, so
 * a value saved by an older model still reads.
 */
class JsonSerializer : Serializer {

    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        encodeDefaults = true
    }

    override fun serialize(value: Any, type: Class<*>): String? =
        json.encodeToString(serializer(type), value)

    @Suppress("UNCHECKED_CAST")
    override fun <T> deserialize(text: String, type: Class<T>): T? =
        json.decodeFromString(serializer(type), text) as T?
}
