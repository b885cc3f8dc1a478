/*
 * Carries a kick-out-of-room event as a RongCloud custom message, built the same way as the invite
 * message. The body is a JSON string made from a KickOutUserModel and sent as UTF-8 bytes or as a
 * parcel string. It is lazily decoded back into the model, which is null when decoding fails.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logTrace
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

@MessageTag("yc_customMessage_kickUser")
data class KickOutRoomEventMsg(
    val json: String,
) : MessageContent() {
    companion object CREATOR : Parcelable.Creator<KickOutRoomEventMsg> {
        override fun createFromParcel(parcel: Parcel): KickOutRoomEventMsg {
            return KickOutRoomEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<KickOutRoomEventMsg?> {
            return arrayOfNulls(size)
        }

        /**
         * Unlike newInviteMessage, this takes an already built model and returns the concrete
         * message type.
         */
        fun newKickOutMessage(kickOutUserModel: KickOutUserModel): KickOutRoomEventMsg {
            val json = JsonResponseConverter.json.encodeToString(KickOutUserModel.serializer(), kickOutUserModel)
            return KickOutRoomEventMsg(json)
        }
    }

    // 尝试解析成一个 JSON 对象
    val model: KickOutUserModel? by lazy {
        // Evaluated once; on an exception the error is reported under the class's simple name and
        // null is kept.
        try {
            JsonResponseConverter.json.decodeFromString(KickOutUserModel.serializer(), json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    constructor(data: ByteArray?) : this(
        String(data ?: byteArrayOf(), Charsets.UTF_8)
    ) {
        "json: $json".logTrace(KickOutRoomEventMsg::class.java.simpleName)
    }

    /**
     * A null string read from the parcel becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
    )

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
