/*
 * Wraps a user-entered-room event as a RongCloud custom message whose whole body is a JSON string.
 * createMessage serializes an EnterUserModel into that string. encode sends its bytes, and the
 * ByteArray constructor rebuilds it when the message arrives. The Parcel path carries the same
 * string. The model is parsed only on first access.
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

/**
 * @desc: 用户进入事件消息类（自定义消息）
 */
@MessageTag(value = "yc_customMessage_enterRoom")
data class EnterRoomEventMsg(val json: String) : MessageContent() {

    /**
     * Parse errors are reported and give null, so readers of model must handle null.
     */
    val model by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<EnterUserModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    override fun encode(): ByteArray = json.toByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    /**
     * Both this constructor and encode use the platform default charset; null data becomes an
     * empty string.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logMessage(tag = EnterRoomEventMsg::class.java.simpleName)
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    companion object CREATOR : Parcelable.Creator<EnterRoomEventMsg> {

        override fun createFromParcel(parcel: Parcel): EnterRoomEventMsg {
            return EnterRoomEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<EnterRoomEventMsg?> {
            return arrayOfNulls(size)
        }

        fun createMessage(enterUser: EnterUserModel): EnterRoomEventMsg {
            return EnterRoomEventMsg(JsonResponseConverter.json.encodeToString(enterUser))
        }
    }
}
