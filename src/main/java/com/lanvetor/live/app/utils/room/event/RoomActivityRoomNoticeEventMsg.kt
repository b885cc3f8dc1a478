/*
 * Wraps an activity room notice as raw JSON inside a RongCloud message content, tagged with the
 * name the IM library uses to map incoming messages to this type. The JSON string is the only
 * state. encode and writeToParcel emit it, and the byte-array and Parcel constructors rebuild it.
 * The typed model is decoded from it only on first access.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import app.util2.logMessage
import app.util2.reportThrowable

@MessageTag("yc_activity_room_notice")
data class RoomActivityRoomNoticeEventMsg(val json: String) : MessageContent() {
    /**
     * Decoded once, on first read. Malformed JSON is reported and yields null instead of throwing,
     * so callers must handle null.
     */
    val model: ActivityRoomNoticeModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString(ActivityRoomNoticeModel.serializer(), this.json)
        } catch (e: Exception) {
            e.reportThrowable(tag = this@RoomActivityRoomNoticeEventMsg::class.java.simpleName)
            null
        }
    }

    /**
     * A null payload becomes an empty string, and every received payload is logged.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logMessage(RoomActivityRoomNoticeEventMsg::class.java.simpleName)
    }

    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    companion object CREATOR : Parcelable.Creator<RoomActivityRoomNoticeEventMsg> {
        override fun createFromParcel(parcel: Parcel): RoomActivityRoomNoticeEventMsg {
            return RoomActivityRoomNoticeEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<RoomActivityRoomNoticeEventMsg?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must read the same single string that writeToParcel writes. A missing string becomes empty.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")
}
