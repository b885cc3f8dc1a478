/*
 * Transports a room mode switch event as raw JSON in a RongCloud message content, tagged for
 * routing. The JSON string is the only state. encode and writeToParcel emit it, and the byte-array
 * and Parcel constructors rebuild it. model turns it into a RoomModeSwitchModel lazily.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import app.util2.logMessage
import app.util2.reportThrowable

@MessageTag("yc_customMessage_modeSwitch")
data class RoomModeSwitchEventMsg(val json: String) : MessageContent() {
    /**
     * Parsed once. A failed parse is reported and cached as null.
     */
    val model: RoomModeSwitchModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString(RoomModeSwitchModel.serializer(), json)
        } catch (e: Exception) {
            e.reportThrowable(tag = this@RoomModeSwitchEventMsg::class.java.simpleName)
            null
        }
    }

    /**
     * Logs every received payload. Null bytes yield an empty JSON string.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logMessage(RoomModeSwitchEventMsg::class.java.simpleName)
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

    companion object CREATOR : Parcelable.Creator<RoomModeSwitchEventMsg> {
        override fun createFromParcel(parcel: Parcel): RoomModeSwitchEventMsg {
            return RoomModeSwitchEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<RoomModeSwitchEventMsg?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the single string that writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")
}
