/*
 * Carries a chat message as JSON inside a RongCloud message content under its own tag.
 * createMessage serializes a ChatMessageModel into that string. encode and writeToParcel send the
 * string, and the byte-array and Parcel constructors restore it. model decodes it back lazily on
 * first access.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.chat.message.ChatMessageModel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import app.util2.logMessage
import app.util2.reportThrowable

@MessageTag("yc_customMessage_normal")
data class RoomMessage(val json: String) : MessageContent() {
    /**
     * Decoding errors are reported and give null, so a bad payload never throws here. The result
     * is cached after the first read.
     */
    val model: ChatMessageModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString(ChatMessageModel.serializer(), json)
        } catch (e: Exception) {
            e.reportThrowable(tag = this@RoomMessage::class.java.simpleName)
            null
        }
    }

    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logMessage(RoomMessage::class.java.simpleName)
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

    companion object CREATOR : Parcelable.Creator<RoomMessage> {
        override fun createFromParcel(parcel: Parcel): RoomMessage {
            return RoomMessage(parcel)
        }

        override fun newArray(size: Int): Array<RoomMessage?> {
            return arrayOfNulls(size)
        }

        /**
         * Encoding errors are not caught here and reach the caller, unlike decoding in model.
         */
        fun createMessage(messageModel: ChatMessageModel): MessageContent {
            return RoomMessage(JsonResponseConverter.json.encodeToString(ChatMessageModel.serializer(), messageModel))
        }
    }

    /**
     * Mirrors writeToParcel: one string, empty if none was written.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")
}
