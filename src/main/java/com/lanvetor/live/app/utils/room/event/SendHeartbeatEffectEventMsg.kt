/*
 * Carries heartbeat-effect choices as Rong IM message content, holding them only as JSON text.
 * Outgoing instances come from fromModel, which serializes a SendHeartbeatEffectModel. Incoming
 * ones come from the byte constructor, or from the Parcel constructor via CREATOR. model decodes
 * the text on demand, while encode and writeToParcel emit the stored string without re-serializing
 * it.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logDebug
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

@MessageTag(value = "yc_customMessage_sendHeartbeatEffect")
data class SendHeartbeatEffectEventMsg(
    val json: String
) : MessageContent() {

    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logDebug(SendHeartbeatEffectEventMsg::class.java.simpleName)
    }

    /**
     * A null string read from the parcel becomes empty, which model then reports as a decode error
     * and exposes as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    /**
     * Callers must null-check this. Any Exception from decoding is reported under this class's
     * simple name and swallowed.
     */
    val model by lazy {
        try {
            JsonResponseConverter.json.decodeFromString(SendHeartbeatEffectModel.serializer(), json)
        } catch (e: Exception) {
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }

    /**
     * Sends the stored text unchanged, so a malformed payload is forwarded and only fails later
     * when model decodes it.
     */
    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SendHeartbeatEffectEventMsg> {
        override fun createFromParcel(parcel: Parcel): SendHeartbeatEffectEventMsg {
            return SendHeartbeatEffectEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<SendHeartbeatEffectEventMsg?> {
            return arrayOfNulls(size)
        }

        fun fromModel(mSendHeartbeatEffectModel: SendHeartbeatEffectModel): SendHeartbeatEffectEventMsg {
            return SendHeartbeatEffectEventMsg(
                json = JsonResponseConverter.json.encodeToString(
                    SendHeartbeatEffectModel.serializer(),
                    mSendHeartbeatEffectModel
                )
            )
        }
    }
}
