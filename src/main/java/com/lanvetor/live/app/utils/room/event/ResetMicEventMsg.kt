/*
 * Carries a mic reset as an IM message whose JSON payload is a serialized ResetMicModel.
 * createFromModel encodes the model. encode and writeToParcel send the string as is, and the
 * ByteArray and Parcel constructors rebuild it. Unlike the other event messages, the decoded model
 * itself is public.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

@MessageTag("yc_customMessage_resetMic")
data class ResetMicEventMsg(val json: String) : MessageContent() {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun encode() = json.toByteArray()

    /**
     * Public and nullable: callers get null when the JSON fails to parse, after the error is
     * reported. Parsing happens only once.
     */
    val model by lazy {
        try {
            val json = JsonResponseConverter.json
            json.decodeFromString<ResetMicModel>(this.json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    /**
     * UTF-8 decoding mirrors encode, and null data becomes an empty string. The received JSON is
     * logged under this class name.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0), Charsets.UTF_8)) {
        "json: $json".logMessage(ResetMicEventMsg::class.java.simpleName)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    companion object CREATOR : Parcelable.Creator<ResetMicEventMsg> {
        override fun createFromParcel(parcel: Parcel) = ResetMicEventMsg(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ResetMicEventMsg>(size)
        /**
         * Produces JSON that the model property decodes back into a ResetMicModel on the receiving
         * side.
         */
        fun createFromModel(resetMicModel: ResetMicModel): ResetMicEventMsg {
            val json = JsonResponseConverter.json
            return ResetMicEventMsg(json.encodeToString(resetMicModel))
        }
    }
}
