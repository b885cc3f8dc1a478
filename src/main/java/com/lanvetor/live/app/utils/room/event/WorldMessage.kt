/*
 * Carries a chat message payload as raw JSON text, passed through unchanged by encode, the
 * byte-array constructor and Parcel writes; the typed model is decoded lazily on first access and
 * cached.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.chat.message.WorldMessageModel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import app.util2.logError
import app.util2.logInfo

@MessageTag("yc_customMessage_world")
data class WorldMessage(val json: String) : MessageContent() {

    /**
     * Null bytes become an empty string; decoding uses the platform default charset, matching
     * toByteArray in encode.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logInfo(WorldMessage::class.java.simpleName)
    }

    // Parsed payload; null when the JSON cannot be decoded.
    val model: WorldMessageModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<WorldMessageModel>(json)
        } catch (e: Exception) {
            // A decode failure is logged and cached as null, so callers must null-check model.
            e.logError(tag = javaClass.simpleName)
            null
        }
    }

    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    /**
     * Reads the one string writeToParcel wrote; a null read falls back to empty.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = WorldMessageCreator()
    }

    class WorldMessageCreator : Parcelable.Creator<WorldMessage> {
        override fun createFromParcel(parcel: Parcel): WorldMessage {
            return WorldMessage(parcel)
        }

        override fun newArray(size: Int): Array<WorldMessage?> {
            return arrayOfNulls(size)
        }
    }
}
