/*
 * Custom RongCloud message that carries a ChatImageEvent as a raw JSON string. fromEvent
 * serializes the event, encode and writeToParcel emit that string, and the byte-array and Parcel
 * constructors read it back. The string is decoded into model only on first access, and a
 * malformed payload is reported and yields null instead of throwing.
 */
package com.lanvetor.live.app.third.rongcloud.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logTrace
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.StandardCharsets
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * 自定义消息
 *
 */
@MessageTag(value = "yc_customMessage_chatImage", flag = 3)
data class ChatImageEventMsg(
    val json: String
) : MessageContent() {

    /**
     * Lazy, so a message whose model is never read is never parsed, and callers must handle a null
     * model.
     */
    val model by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<ChatImageEvent>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    /**
     * The bytes are read as UTF-8 to match encode, and a null array gives an empty json string.
     */
    constructor(data: ByteArray?) : this(data?.toString(StandardCharsets.UTF_8) ?: "") {
        "json: $json".logTrace(ChatImageEventMsg::class.java.simpleName)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    override fun encode(): ByteArray {
        return json.toByteArray(StandardCharsets.UTF_8)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatImageEventMsg> {
        override fun createFromParcel(parcel: Parcel) = ChatImageEventMsg(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ChatImageEventMsg>(size)

        fun fromEvent(chatImageEvent: ChatImageEvent): ChatImageEventMsg {
            return ChatImageEventMsg(
                json = JsonResponseConverter.json.encodeToString<ChatImageEvent>(chatImageEvent)
            )
        }
    }

}
