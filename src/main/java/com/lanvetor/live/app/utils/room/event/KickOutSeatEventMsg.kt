/*
 * Wraps a JSON string as RongCloud IM message content for taking a user down from a room seat,
 * under the tag shown below. The string is the only state: encode sends it as UTF-8, and the
 * secondary constructors rebuild it from bytes or a Parcel. `model` parses it into
 * KickOutUserModel on first read, and fromModel does the reverse to build an outgoing message.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.StandardCharsets
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString

/**
 * 从房间麦位中抱下
 *
 */
@MessageTag(value = "yc_customMessage_hugedDownMic")
data class KickOutSeatEventMsg(
        val json: String
) : MessageContent() {

    /**
     * A null byte array becomes an empty string, so json is never null; the decoded text is logged
     * for tracing.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0),
            StandardCharsets.UTF_8)) {
        "json: $json".logMessage(KickOutSeatEventMsg::class.java.simpleName)
    }

    /**
     * Reads back the single string that writeToParcel writes; a missing string falls back to
     * empty.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun encode(): ByteArray {
        return json.toByteArray(StandardCharsets.UTF_8)
    }

    val model: KickOutUserModel? by lazy {
        try {
            // Parsed at most once per instance; malformed or empty JSON is reported and cached as
            // null, so callers must handle a null model.
            JsonResponseConverter.json.decodeFromString<KickOutUserModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KickOutSeatEventMsg> {
        override fun createFromParcel(parcel: Parcel): KickOutSeatEventMsg {
            return KickOutSeatEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<KickOutSeatEventMsg?> {
            return arrayOfNulls(size)
        }

        /**
         * Uses the same shared Json instance as `model`, so encoding here and decoding there share
         * one configuration.
         */
        fun fromModel(model: KickOutUserModel): KickOutSeatEventMsg {
            val string = JsonResponseConverter.json.encodeToString(KickOutUserModel.serializer(), model)
            return KickOutSeatEventMsg(string)
        }
    }
}
