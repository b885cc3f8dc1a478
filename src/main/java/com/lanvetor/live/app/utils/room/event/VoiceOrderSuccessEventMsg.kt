/*
 * Carries a voice-order-success event as raw JSON inside IM message content, and decodes it into a
 * VoiceOrderSuccessEvent on the first read of voiceUser. fromVoiceUser builds an outgoing message
 * by serializing an event with the same JsonResponseConverter.json used to decode it. encode and
 * the byte-array constructor move the JSON as bytes, while writeToParcel and the Parcel
 * constructor move it as a string through CREATOR.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.chat.message.VoiceOrderSuccessEvent
import app.util2.logDebug
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

@MessageTag("yc_customMessage_voiceOrderSuccess")
data class VoiceOrderSuccessEventMsg(val json: String) : MessageContent() {

    /**
     * Decode failures are reported and give null, so a message holding bad JSON still exists but
     * has no event.
     */
    val voiceUser: VoiceOrderSuccessEvent? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<VoiceOrderSuccessEvent>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }


    override fun encode(): ByteArray {
        return json.toByteArray()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null string read from the parcel becomes empty, so json is never null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
    }

    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logDebug(VoiceOrderSuccessEventMsg::class.java.simpleName)
    }

    class VoiceOrderSuccessEventMsgCreator :
        Parcelable.Creator<VoiceOrderSuccessEventMsg> {
        override fun createFromParcel(parcel: Parcel): VoiceOrderSuccessEventMsg {
            return VoiceOrderSuccessEventMsg(parcel)
        }


        override fun newArray(size: Int): Array<VoiceOrderSuccessEventMsg?> {
            return arrayOfNulls(size)
        }


    }

    companion object {
        @JvmField
        val CREATOR = VoiceOrderSuccessEventMsgCreator()

        /**
         * The explicit serializer fixes the JSON shape to VoiceOrderSuccessEvent's own fields.
         */
        fun fromVoiceUser(voiceUser: VoiceOrderSuccessEvent): VoiceOrderSuccessEventMsg {
            return VoiceOrderSuccessEventMsg(
                JsonResponseConverter.json.encodeToString(
                    VoiceOrderSuccessEvent.serializer(),
                    voiceUser
                )
            )
        }

    }

}
