/*
 * Wraps a SendTarotModel as a JSON string that travels as Rong IM message content. The same json
 * field serves sending through encode, receiving through the ByteArray constructor, and Android
 * parceling through writeToParcel and the Parcel constructor. The typed model is parsed from json
 * only when model is first accessed.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import app.util2.logMessage
import app.util2.reportThrowable

@MessageTag(
    value = "yc_sendTarot"
)
data class SendTarotEventMsg(
    val json: String
) : MessageContent() {
    /**
     * Parsed on first read and cached afterwards. A decode exception is reported and turns into
     * null instead of propagating to the caller.
     */
    val model: SendTarotModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<SendTarotModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    companion object CREATOR : Parcelable.Creator<SendTarotEventMsg> {
        override fun createFromParcel(parcel: Parcel): SendTarotEventMsg {
            return SendTarotEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<SendTarotEventMsg?> {
            return arrayOfNulls(size)
        }

        // Wraps the serialized tarot model into a sendable message.
        fun fromSendTarot(mSendTarotModel: SendTarotModel): SendTarotEventMsg {
            val json: String =
                JsonResponseConverter.json.encodeToString(SendTarotModel.serializer(), mSendTarotModel)
            return SendTarotEventMsg(json)
        }
    }

    /**
     * Reads back the single string that writeToParcel wrote; a null read becomes empty json, which
     * later decodes to a null model.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    /**
     * Kotlin's toByteArray and String(ByteArray) both default to UTF-8, so these bytes round-trip
     * exactly through the ByteArray constructor.
     */
    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logMessage(SendTarotEventMsg::class.java.simpleName)
    }
}
