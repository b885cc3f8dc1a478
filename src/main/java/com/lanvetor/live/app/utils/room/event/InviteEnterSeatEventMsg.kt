/*
 * Carries a seat-invitation event as a RongCloud custom message whose whole body is one JSON
 * string. newInviteMessage serializes an InviteEnterSeatModel into that string. encode and
 * writeToParcel write only that string, and the ByteArray and Parcel constructors rebuild it, so
 * the field round-trips unchanged. The typed model is decoded lazily on first read and is null
 * when decoding throws.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logTrace
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

@MessageTag("yc_customMessage_inviteUpMic")
data class InviteEnterSeatEventMsg(
    val json: String,
) : MessageContent() {
    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<InviteEnterSeatEventMsg> {
        override fun createFromParcel(parcel: Parcel): InviteEnterSeatEventMsg {
            return InviteEnterSeatEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<InviteEnterSeatEventMsg?> {
            return arrayOfNulls(size)
        }

        fun newInviteMessage(
            operateUserId: String,
            targetUserId: String
        ): io.rong.imlib.model.MessageContent {
            val json = JsonResponseConverter.json.encodeToString(
                InviteEnterSeatModel.serializer(),
                InviteEnterSeatModel(operateUserId, targetUserId)
            )
            return InviteEnterSeatEventMsg(json)
        }
    }

    // 尝试解析成一个 JSON 对象
    val model: InviteEnterSeatModel? by lazy {
        try {
            // Decoded at most once per instance; a failure is reported and the null result is
            // cached, so callers must handle null.
            JsonResponseConverter.json.decodeFromString(InviteEnterSeatModel.serializer(), json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
    )

    /**
     * Decoding as UTF-8 matches encode, and null data becomes an empty string instead of throwing.
     */
    constructor(data: ByteArray?) : this(
        String(data ?: byteArrayOf(), Charsets.UTF_8)
    ) {
        "json: $json".logTrace(InviteEnterSeatEventMsg::class.java.simpleName)
    }

    override fun encode(): ByteArray {
        return json.toByteArray(Charsets.UTF_8)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }
}
