/*
 * Wraps a refusal of a seat request as an IM message whose only payload is a JSON string naming a
 * target user. createFromUserId builds that string. encode and the ByteArray constructor carry it
 * unchanged, and so do writeToParcel and the Parcel constructor. targetUserId reads the id back
 * through a lazily decoded model.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

/**
 * 拒绝请求上麦
 */
@MessageTag("yc_customMessage_rejectUpMic")
data class RejectSeatRequestEventMsg(val json: String) : MessageContent() {

    /**
     * The string is decoded only on first access. If parsing fails, the error is reported and null
     * is kept, so targetUserId then returns an empty string.
     */
    private val model by lazy {
        try {
            val json = JsonResponseConverter.json
            json.decodeFromString<TargetId>(this.json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    /**
     * A null parcel string becomes an empty JSON string, which does not parse, so the model ends
     * up null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun encode() = json.toByteArray()

    val targetUserId: String
        get() = model?.targetUserId ?: ""

    /**
     * Reads the bytes as UTF-8, which matches encode, since toByteArray also defaults to UTF-8.
     * Null data becomes an empty string, and the received JSON is logged.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0), Charsets.UTF_8)) {
        "json: $json".logMessage(RejectSeatRequestEventMsg::class.java.simpleName)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    companion object CREATOR : Parcelable.Creator<RejectSeatRequestEventMsg> {
        override fun createFromParcel(parcel: Parcel) = RejectSeatRequestEventMsg(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RejectSeatRequestEventMsg>(size)

        /**
         * The return type is widened to MessageContent, so callers cannot reach targetUserId on
         * the result without a cast.
         */
        fun createFromUserId(targetUserId: String): MessageContent {
            val json = JsonResponseConverter.json
            return RejectSeatRequestEventMsg(json.encodeToString(TargetId(targetUserId)))
        }
    }
}
