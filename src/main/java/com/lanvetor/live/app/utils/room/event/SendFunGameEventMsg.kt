/*
 * Carries a fun-game event as a RongCloud custom message whose entire payload is one JSON string.
 * fromModel builds it for sending, encode() and the ByteArray constructor convert it to and from
 * UTF-8 bytes, the Parcel members copy the same string, and model decodes it on demand.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.StandardCharsets
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@MessageTag("yc_customMessage_sendFunGame")
data class SendFunGameEventMsg(
    val json: String
) : MessageContent() {

    companion object CREATOR : Parcelable.Creator<SendFunGameEventMsg> {
        override fun createFromParcel(parcel: Parcel): SendFunGameEventMsg {
            return SendFunGameEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<SendFunGameEventMsg?> {
            return arrayOfNulls(size)
        }

        /**
         * Serializes the model with the shared converter so model on the receiving side can decode
         * it.
         */
        fun fromModel(mSendFunGameModel: SendFunGameModel): SendFunGameEventMsg {
            return SendFunGameEventMsg(
                JsonResponseConverter.json.encodeToString(
                    mSendFunGameModel
                )
            )
        }
    }

    /**
     * Decoded at most once; a decode exception is reported and yields null, so callers must handle
     * null.
     */
    val model: SendFunGameModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<SendFunGameModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    /**
     * 初始化消息
     */
    constructor(parcel: Parcel) : this(
        json = parcel.readString() ?: ""
    )

    /**
     * Null data becomes an empty json string instead of throwing.
     */
    constructor(data: ByteArray?) : this(
        json = String(data ?: byteArrayOf(), StandardCharsets.UTF_8)
    ) {
        "json: $json".logMessage(SendFunGameEventMsg::class.java.simpleName)
    }

    /**
     * 将消息内容编码成json，转换为byte[]。
     */
    override fun encode(): ByteArray {
        // Uses UTF-8 like the ByteArray constructor, so text survives the round trip.
        return json.toByteArray(StandardCharsets.UTF_8)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only json is written; the Parcel constructor reads it back and falls back to an empty
        // string.
        parcel.writeString(json)
    }

    /**
     * 描述。
     */
    override fun describeContents(): Int {
        return 0
    }

}
