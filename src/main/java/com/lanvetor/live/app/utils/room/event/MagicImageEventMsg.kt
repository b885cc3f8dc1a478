/*
 * Wraps a MagicImageEvent as a custom MessageContent whose entire payload is one JSON string.
 * fromEvent serializes the event into that string, and encode sends it as UTF-8 bytes. The
 * ByteArray constructor rebuilds the message from those bytes, and the Parcel path carries the
 * same string. The event is only parsed back when model is first read.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import json.JsonResponseConverter

@MessageTag("yc_customMessage_magicImage")
data class MagicImageEventMsg(
    val json : String
) : MessageContent() {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {

    }

    /**
     * A null array becomes an empty string, which model then fails to parse, so model reports the
     * error and returns null.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0), StandardCharsets.UTF_8)) {
        "json: $json".logMessage(MagicImageEventMsg::class.java.simpleName)
    }

    /**
     * The JSON is parsed once, on first access, and the result is cached. Malformed JSON is
     * reported and yields null, so callers must handle null.
     */
    val model by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<MagicImageEvent>(json)
        }catch (e: Exception){
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    override fun encode(): ByteArray {
        return json.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * This writes only json, which matches the single readString in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MagicImageEventMsg> {
        override fun createFromParcel(parcel: Parcel): MagicImageEventMsg {
            return MagicImageEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<MagicImageEventMsg?> {
            return arrayOfNulls(size)
        }

        fun fromEvent(sendImage: MagicImageEvent): MagicImageEventMsg {
            return MagicImageEventMsg(JsonResponseConverter.json.encodeToString(sendImage))
        }
    }



}
