/*
 * Carries a refund event as an IM custom message whose only state is its raw JSON string. The SDK
 * turns it into UTF-8 bytes through encode and rebuilds it through the ByteArray constructor.
 * Parcel transfer writes and reads that same single string through writeToParcel and CREATOR. The
 * model property decodes the string into ChatRefundEvent on first read.
 */
package com.lanvetor.live.app.third.rongcloud.event

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.StandardCharsets
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import app.rongcloud.usercard.ChatRefundEvent
import app.util2.logDebug
import app.util2.logException

@MessageTag(flag = 3, value = "yc_customMessage_refund")
data class ChatRefundEventMsg(
    val json: String
) : MessageContent() {

    companion object CREATOR : Parcelable.Creator<ChatRefundEventMsg> {
        override fun createFromParcel(parcel: Parcel): ChatRefundEventMsg {
            return ChatRefundEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<ChatRefundEventMsg?> {
            return arrayOfNulls(size)
        }
    }

    // Parsed lazily; null when the payload cannot be decoded
    val model: ChatRefundEvent? by lazy {
        // Any decode error is logged and gives null, and lazy keeps that null, so later reads
        // never retry the decode.
        try {
            val json = JsonResponseConverter.json
            json.decodeFromString<ChatRefundEvent>(this.json)
        } catch (e: Exception) {
            e.logException(key = this::class.java.simpleName)
            null
        }
    }

    /**
     * Null bytes become an empty string, so json is never null.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0), StandardCharsets.UTF_8)) {
        "json: $json".logDebug(ChatRefundEventMsg::class.java.simpleName)
    }

    constructor(parcel: Parcel) : this(
        json = parcel.readString().orEmpty(),
    )

    override fun encode(): ByteArray {
        return json.toByteArray(StandardCharsets.UTF_8) // UTF-8
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }
}
