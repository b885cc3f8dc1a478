/*
 * Wraps a room text event as a RongCloud custom message whose only state is the raw JSON string.
 * The byte-array constructor, encode and the Parcel path all pass that string through unchanged.
 * `model` decodes it into RoomTextModel only when first read. `fromModel` goes the other way,
 * serializing a model to build the message.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@MessageTag("yc_customMessage_roomTextMsg")
data class RoomTextEventMsg(
    val json: String
) : MessageContent() {

    /**
     * Received bytes are decoded with the platform default charset, null bytes count as an empty
     * payload, and the JSON is logged on arrival.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logMessage()
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {

    }

    /**
     * Decoded once and cached by lazy; malformed JSON is reported and yields null, so callers must
     * handle a missing model.
     */
    val model: RoomTextModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<RoomTextModel>(json)
        } catch (e: Exception) {
            e.reportThrowable()
            null
        }
    }

    /**
     * Mirrors the byte-array constructor, so the sender's JSON reaches the receiver as-is.
     */
    override fun encode(): ByteArray = json.toByteArray()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomTextEventMsg> {
        override fun createFromParcel(parcel: Parcel): RoomTextEventMsg {
            return RoomTextEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<RoomTextEventMsg?> {
            return arrayOfNulls(size)
        }
        
        fun fromModel(mRoomTextModel: RoomTextModel): RoomTextEventMsg {
            val json = JsonResponseConverter.json.encodeToString(mRoomTextModel)
            return RoomTextEventMsg(json)
        }
    }
}
