/*
 * Wraps an order card as an IM custom message that holds nothing but its JSON text. encode sends
 * that text as UTF-8 bytes, and the ByteArray constructor rebuilds it. Parcels carry the same
 * string, which CREATOR reads back. Reading model decodes the text into UserCardModel once and
 * reuses the result.
 */
package com.lanvetor.live.app.third.rongcloud.event

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.StandardCharsets
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import app.rongcloud.usercard.UserCardModel
import app.util2.logDebug
import app.util2.logException

@MessageTag(flag = 3, value = "yc_customMessage_orderCard")
data class OrderCardEventMsg(
    val json: String
) : MessageContent() {

    companion object CREATOR : Parcelable.Creator<OrderCardEventMsg> {
        override fun createFromParcel(parcel: Parcel): OrderCardEventMsg {
            return OrderCardEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<OrderCardEventMsg?> {
            return arrayOfNulls(size)
        }
    }

    // Parsed lazily; null when the payload cannot be decoded
    val model: UserCardModel? by lazy {
        // Decoding errors are logged rather than thrown, and the cached value is then null for the
        // object's lifetime.
        try {
            val json = JsonResponseConverter.json
            json.decodeFromString<UserCardModel>(this.json)
        } catch (e: Exception) {
            e.logException(key = this::class.java.simpleName)
            null
        }
    }

    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0), StandardCharsets.UTF_8)) {
        "json: $json".logDebug(OrderCardEventMsg::class.java.simpleName)
    }

    /**
     * Reads exactly the one string that writeToParcel writes; a null read turns into empty text.
     */
    constructor(parcel: Parcel) : this(
        json = parcel.readString().orEmpty(),
    )

    override fun encode(): ByteArray {
        return json.toByteArray(StandardCharsets.UTF_8) // UTF-8
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }
}
