/*
 * Carries a chat image message through the Rong IM message layer as one JSON string. fromSendImage
 * serializes a ChatMessageModel into json. encode sends its bytes, and the ByteArray constructor
 * rebuilds the message on receipt. The Parcel constructor and writeToParcel move it between
 * Android components, while mModel decodes the JSON only on first read.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.chat.message.ChatMessageModel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import app.util2.logMessage
import app.util2.reportThrowable

@MessageTag(
    value = "yc_customMessage_image"
)
data class SendImageEventMsg(
    val json: String
) : MessageContent() {

    /**
     * Decoded once and cached by lazy. Malformed or empty json, such as that built from null
     * received bytes, is reported and yields null, so callers must handle a null model.
     */
    val mModel: ChatMessageModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<ChatMessageModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    companion object CREATOR : Parcelable.Creator<SendImageEventMsg> {
        override fun createFromParcel(parcel: Parcel): SendImageEventMsg {
            return SendImageEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<SendImageEventMsg?> {
            return arrayOfNulls(size)
        }

        // Wraps the serialized image message into a sendable message.
        fun fromSendImage(sendImage: ChatMessageModel): SendImageEventMsg {
            val json: String =
                JsonResponseConverter.json.encodeToString(ChatMessageModel.serializer(), sendImage)
            return SendImageEventMsg(json)
        }
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    /**
     * Null received data becomes an empty string, so construction itself never fails; the problem
     * shows up later as a null mModel.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logMessage(SendImageEventMsg::class.java.simpleName)
    }
}
