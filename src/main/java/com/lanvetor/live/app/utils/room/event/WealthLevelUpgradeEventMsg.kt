/*
 * Wraps a raw JSON string as RongCloud custom message content and passes it unchanged through
 * UTF-8 bytes for the wire and a Parcel for Android. Decoding into WealthLevelUpgradeModel happens
 * only when model is first read.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logDebug
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString

@MessageTag("yc_customMessage_wealthUpgrade")
data class WealthLevelUpgradeEventMsg(
    val json: String
) : MessageContent() {

    /**
     * Null bytes become an empty string, so json is never null.
     */
    constructor(data: ByteArray?) : this((data ?: ByteArray(0)).toString(Charsets.UTF_8)) {
        "json: $json".logDebug(WealthLevelUpgradeEventMsg::class.java.simpleName)
    }

    constructor(parcel: Parcel) : this(parcel.readString().orEmpty())

    override fun encode(): ByteArray = json.toByteArray(Charsets.UTF_8)

    /**
     * Writes one string, which the Parcel constructor reads back in the same order, turning a null
     * into an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WealthLevelUpgradeEventMsg> {

        override fun createFromParcel(parcel: Parcel) = WealthLevelUpgradeEventMsg(parcel)

        override fun newArray(size: Int) = arrayOfNulls<WealthLevelUpgradeEventMsg>(size)

    }

    /**
     * Parsed once and then cached; an exception is reported and gives null instead of propagating.
     */
    val model: WealthLevelUpgradeModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<WealthLevelUpgradeModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }
}
