/*
 * Wraps a RongCloud custom message whose payload is a JSON string holding a CountDownModel for a
 * target user. createMessage encodes the model into that string. encode and writeToParcel send the
 * raw string, and the ByteArray and Parcel constructors rebuild the message from it. The model is
 * decoded from the string only on first access.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.StandardCharsets
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.util2.logMessage
import app.util2.reportThrowable

@MessageTag("yc_customMessage_setCountDown")
data class SetCountDownEventMsg(val json: String) : MessageContent() {
    /**
     * If decoding fails, the error is reported and the result is null, so callers must handle a
     * missing model.
     */
    val model: CountDownModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<CountDownModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    /**
     * A null byte array becomes an empty string, and the bytes are read as UTF-8 to match encode.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf(), StandardCharsets.UTF_8)) {
        "json: $json".logMessage(tag = SetCountDownEventMsg::class.java.simpleName)
    }

    override fun encode(): ByteArray = json.toByteArray(StandardCharsets.UTF_8)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }


    /**
     * A null string read from the parcel also becomes an empty string.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    companion object CREATOR : Parcelable.Creator<SetCountDownEventMsg> {
        override fun createFromParcel(parcel: Parcel): SetCountDownEventMsg {
            return SetCountDownEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<SetCountDownEventMsg?> {
            return arrayOfNulls(size)
        }

        fun createMessage(targetUserId: String, countDown: Int): SetCountDownEventMsg {
            return SetCountDownEventMsg(
                JsonResponseConverter.json.encodeToString(
                    CountDownModel(
                        targetUserId,
                        countDown
                    )
                )
            )
        }
    }
}
