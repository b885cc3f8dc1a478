/*
 * Wraps a gift event as a Rong IM message content whose only state is a JSON string. The string is
 * sent as UTF-8 bytes by encode and rebuilt from bytes by the ByteArray constructor. It travels
 * through a Parcel as a single string. fromModel serializes a GiftMessageModel into that string,
 * and model parses it back lazily.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.chat.message.GiftMessageModel
import app.util2.logDebug
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

/**
 * Incoming messages are matched to this class by this tag value, so every sending client must use
 * the identical string.
 */
@MessageTag(value = "yc_customMessage_sendGift")
data class SendGiftEventMsg(
    val json: String
) : MessageContent() {

    /**
     * Null bytes become an empty string rather than failing, so the message still exists and model
     * later yields null.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logDebug(SendGiftEventMsg::class.java.simpleName)
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    /**
     * Decoding runs only on first read and the result is cached, including a null after a reported
     * parse error.
     */
    val model by lazy {
        try {
            JsonResponseConverter.json.decodeFromString(GiftMessageModel.serializer(), json)
        } catch (e: Exception) {
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }

    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SendGiftEventMsg> {
        override fun createFromParcel(parcel: Parcel): SendGiftEventMsg {
            return SendGiftEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<SendGiftEventMsg?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds json from a GiftMessageModel, so the stored text is a valid payload for model to
         * decode.
         */
        fun fromModel(giftMsgModel: GiftMessageModel): SendGiftEventMsg {
            return SendGiftEventMsg(
                json = JsonResponseConverter.json.encodeToString(
                    GiftMessageModel.serializer(),
                    giftMsgModel
                )
            )
        }
    }
}
