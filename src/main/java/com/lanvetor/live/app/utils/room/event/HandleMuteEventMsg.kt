/*
 * Carries a mute request as a JSON-encoded HandleMuteModel inside an IM custom message.
 * createFromModel serialises a model for sending. The receiving side builds the message from raw
 * bytes through the byte-array constructor and reads model, which parses the stored JSON on
 * demand. Parceling preserves the message by writing and reading the json field alone.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import json.JsonResponseConverter

import app.util2.logTrace
import app.util2.reportThrowable

@MessageTag(value = "yc_customMessage_handleMute")
data class HandleMuteEventMsg(val json: String) : MessageContent() {
    companion object CREATOR : Parcelable.Creator<HandleMuteEventMsg> {
        override fun createFromParcel(source: Parcel): HandleMuteEventMsg {
            return HandleMuteEventMsg(source)
        }

        override fun newArray(size: Int): Array<HandleMuteEventMsg?> {
            return arrayOfNulls(size)
        }

        fun createFromModel(handleMuteModel: HandleMuteModel): HandleMuteEventMsg {
            return HandleMuteEventMsg(
                JsonResponseConverter.json.encodeToString(
                    HandleMuteModel.serializer(),
                    handleMuteModel
                )
            )
        }
    }

    /**
     * Parsed lazily and cached; a decoding exception is reported under this class's simple name
     * and produces null, so an unreadable payload never crashes the receiver.
     */
    val model: HandleMuteModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString(HandleMuteModel.serializer(), json)
        } catch (e: Exception) {
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }

    /**
     * Treats missing payload bytes as empty text and logs the received JSON for tracing.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logTrace(
            tag = HandleMuteEventMsg::class.java.simpleName,
        )
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    /**
     * Produces the bytes the byte-array constructor expects back, UTF-8 on both sides.
     */
    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    /**
     * Must stay in step with the Parcel constructor, which reads exactly this one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }
}
