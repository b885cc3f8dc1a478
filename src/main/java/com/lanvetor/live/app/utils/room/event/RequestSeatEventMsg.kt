/*
 * Deprecated message for asking to take a seat; its payload is a JSON string holding a target user
 * id. The same string round-trips through encode and the ByteArray constructor and through the
 * Parcel methods. targetUserId reads the id through a lazily decoded model.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

/**
 * 请求上麦
 */
@MessageTag("yc_customMessage_applyUpMic")
@Deprecated("使用RequestRefreshMicEventMsg代替，且不需要发送这个事件")
data class RequestSeatEventMsg(val json: String) : MessageContent() {

    /**
     * Decoded once. A failure is reported and stored as null, so targetUserId falls back to an
     * empty string.
     */
    private val targetModel by lazy {
        try {
            val json = JsonResponseConverter.json
            json.decodeFromString<TargetId>(this.json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    /**
     * Null data becomes an empty string, and bytes are read as UTF-8 to match encode.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0), Charsets.UTF_8))

    val targetUserId: String
        get() = targetModel?.targetUserId ?: ""

    override fun encode(): ByteArray = json.toByteArray()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    companion object CREATOR : Parcelable.Creator<RequestSeatEventMsg> {
        override fun createFromParcel(parcel: Parcel) = RequestSeatEventMsg(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RequestSeatEventMsg>(size)

        /**
         * Encodes a TargetId in the same shape targetModel decodes. Unlike the reject message's
         * factory, this one returns the concrete type.
         */
        fun createFromUserId(targetUserId: String): RequestSeatEventMsg {
            val json = JsonResponseConverter.json
            return RequestSeatEventMsg(json.encodeToString(TargetId(targetUserId)))
        }
    }
}
