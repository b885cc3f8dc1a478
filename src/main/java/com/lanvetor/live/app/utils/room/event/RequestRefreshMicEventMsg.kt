/*
 * Wraps a request to refresh mic seats as an IM message that carries a raw JSON string. encode,
 * writeToParcel and both secondary constructors pass that string through unchanged. targetUserId
 * decodes it lazily into a RefreshMic model. The companion has no factory, so senders must build
 * the JSON themselves.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

/**
 * 请求刷新麦位
 */
@MessageTag("yc_customMessage_refreshMic")
data class RequestRefreshMicEventMsg(val json: String) : MessageContent() {

    /**
     * Parsed once, on the first targetUserId read. A parse failure is reported and cached as null,
     * which gives an empty id.
     */
    private val targetModel by lazy {
        try {
            val json = JsonResponseConverter.json
            json.decodeFromString<RefreshMic>(this.json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    /**
     * Null data becomes an empty string, and the UTF-8 decoding mirrors encode's default charset.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0), Charsets.UTF_8))

    val targetUserId: String
        get() = targetModel?.targetUserId ?: ""

    override fun encode(): ByteArray = json.toByteArray()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    companion object CREATOR : Parcelable.Creator<RequestRefreshMicEventMsg> {
        override fun createFromParcel(parcel: Parcel) = RequestRefreshMicEventMsg(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RequestRefreshMicEventMsg>(size)
    }
}
