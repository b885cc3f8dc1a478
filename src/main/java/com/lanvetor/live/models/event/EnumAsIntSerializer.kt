/*
 * Converts an enum to and from a plain integer for kotlinx.serialization, using the two conversion
 * functions that the caller passes in.
 */
package com.lanvetor.live.models.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * 枚举映射序列化/反序列化器
 */
open class EnumAsIntSerializer<T : Enum<*>>(
    serialName: String,
    val serialize: (T) -> Int,
    val deserialize: (Int) -> T
) : KSerializer<T> {
    /**
     * Declared as a primitive INT so formats write a bare number rather than the enum's name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = serialName,
        kind = PrimitiveKind.INT
    )

    override fun deserialize(decoder: Decoder): T {
        // Only the caller's lambda decides what an unmapped integer yields; this method adds no
        // fallback.
        val value = decoder.decodeInt()
        return deserialize.invoke(value)
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeInt(serialize.invoke(value))
    }
}
