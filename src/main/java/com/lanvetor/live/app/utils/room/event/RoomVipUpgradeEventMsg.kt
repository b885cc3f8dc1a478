/*
 * Carries a room upgrade event as a RongCloud custom message whose only state is a raw JSON
 * string. Bytes received from IM, parcels and encode all pass that string through unchanged.
 * `model` decodes it into CharmLevelUpgradeModel on first access.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logMessage
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString

@MessageTag("yc_customMessage_roomUpgrade")
data class RoomVipUpgradeEventMsg(
    val json: String
) : MessageContent() {

    /**
     * Null bytes count as an empty payload; the received JSON is logged before use.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logMessage()
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {

    }

    /**
     * Computed once per instance by lazy; decode failures are reported and give null instead of
     * throwing.
     */
    val model: CharmLevelUpgradeModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<CharmLevelUpgradeModel>(json)
        } catch (e: Exception) {
            e.reportThrowable()
            null
        }
    }

    override fun encode(): ByteArray = json.toByteArray()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<RoomVipUpgradeEventMsg> {
        override fun createFromParcel(parcel: Parcel): RoomVipUpgradeEventMsg {
            return RoomVipUpgradeEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<RoomVipUpgradeEventMsg?> {
            return arrayOfNulls(size)
        }
    }
}
