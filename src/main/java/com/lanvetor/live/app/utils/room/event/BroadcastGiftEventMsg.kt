/*
 * Wraps a custom message whose payload is raw JSON text, kept unchanged through encode, the
 * byte-array constructor and Parcel round trips. The JSON is parsed only on first access to model,
 * which caches the decoded BroadcastGiftModel, or null if decoding fails.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

@MessageTag("yc_customMessage_broadcastGift")
data class BroadcastGiftEventMsg(
    val json: String,
) : MessageContent() {

    /**
     * Null data becomes an empty json string, and the received payload is logged.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logMessage(BroadcastGiftEventMsg::class.java.simpleName)
    }

    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    companion object CREATOR : Parcelable.Creator<BroadcastGiftEventMsg> {

        override fun createFromParcel(parcel: Parcel) = BroadcastGiftEventMsg(parcel)

        override fun newArray(size: Int): Array<BroadcastGiftEventMsg?> = arrayOfNulls(size)
    }

    val model by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<BroadcastGiftModel>(json)
        } catch (e: Exception) {
            // Any parse error is reported and model stays null, so callers must handle a missing
            // model.
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }
}
