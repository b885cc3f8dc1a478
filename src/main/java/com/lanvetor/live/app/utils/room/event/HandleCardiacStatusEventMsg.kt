/*
 * Carries a cardiac operate status as a JSON string inside an RongCloud IM custom message.
 * createFromStatus wraps an OperateStatus type in a HandleCardiacModel and encodes it for sending.
 * The byte-array constructor rebuilds the message from received bytes, and model decodes that JSON
 * lazily. The parcel path moves only the json string.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable

import com.lanvetor.live.models.OperateStatus

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import json.JsonResponseConverter

import app.util2.logTrace
import app.util2.reportThrowable

@MessageTag(value = "yc_customMessage_handleCardiacValue")
data class HandleCardiacStatusEventMsg(val json: String) : MessageContent() {
    companion object CREATOR : Parcelable.Creator<HandleCardiacStatusEventMsg> {
        override fun createFromParcel(source: Parcel): HandleCardiacStatusEventMsg {
            return HandleCardiacStatusEventMsg(source)
        }

        override fun newArray(size: Int): Array<HandleCardiacStatusEventMsg?> {
            return arrayOfNulls(size)
        }

        fun createFromStatus(type: OperateStatus): HandleCardiacStatusEventMsg {
            return HandleCardiacStatusEventMsg(
                JsonResponseConverter.json.encodeToString(
                    HandleCardiacModel.serializer(),
                    HandleCardiacModel(type.type)
                )
            )
        }
    }

    /**
     * Decoded once on first access and then cached; malformed or empty JSON is reported and yields
     * null rather than throwing, so callers must null-check.
     */
    val model: HandleCardiacModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString(HandleCardiacModel.serializer(), json)
        } catch (e: Exception) {
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }

    /**
     * Null bytes become an empty string, which later makes model null.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logTrace(
            tag = HandleCardiacStatusEventMsg::class.java.simpleName,
        )
    }

    /**
     * Inverse of the byte-array constructor: Kotlin encodes and decodes both sides as UTF-8, so
     * the text survives the round trip.
     */
    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    /**
     * Reads the single string that writeToParcel wrote; a null read becomes "".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }
}
