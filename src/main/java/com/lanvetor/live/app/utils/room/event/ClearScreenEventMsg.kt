/*
 * Carries a clear-screen message whose payload is JSON text, kept as-is through encode, the
 * byte-array constructor and Parcel round trips. Senders build it with fromModel, which serializes
 * a ClearScreenModel. Receivers read model, which decodes the text lazily once and caches the
 * result.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

@MessageTag("yc_customMessage_clearScreen")
data class ClearScreenEventMsg(
    val json: String,
) : MessageContent() {

    /**
     * Null data gives an empty json string, and the received payload is logged.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logMessage(ClearScreenEventMsg::class.java.simpleName)
    }

    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    companion object CREATOR : Parcelable.Creator<ClearScreenEventMsg> {

        override fun createFromParcel(parcel: Parcel) = ClearScreenEventMsg(parcel)

        override fun newArray(size: Int): Array<ClearScreenEventMsg?> = arrayOfNulls(size)

        fun fromModel(clearScreenModel: ClearScreenModel): ClearScreenEventMsg {
            val json = JsonResponseConverter.json.encodeToString(clearScreenModel)
            return ClearScreenEventMsg(json)
        }
    }

    val model by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<ClearScreenModel>(json)
        } catch (e: Exception) {
            // On malformed JSON the error is reported and model stays null for this instance's
            // lifetime.
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }
}
