/*
 * Wraps a JSON string as a Rong IM custom message carrying a FollowEnterModel. That string is the
 * only stored state: encode and writeToParcel emit it, the byte and parcel constructors restore
 * it, and model parses it lazily.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.StandardCharsets
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.util2.logMessage
import app.util2.reportThrowable

@MessageTag("yc_customMessage_followEnterRoom")
data class FollowEnterRoomEventMsg(val json: String) : MessageContent() {

    /**
     * Null data is read as zero bytes, giving an empty json.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0), charset = StandardCharsets.UTF_8)) {
        "json: $json".logMessage(FollowEnterRoomEventMsg::class.java.simpleName)
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    /**
     * Parsed once on first access; any decode failure is reported and cached as null, so callers
     * must handle a null model.
     */
    val model: FollowEnterModel? by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<FollowEnterModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

    override fun encode(): ByteArray {
        return json.toByteArray(StandardCharsets.UTF_8)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }


    companion object CREATOR : Parcelable.Creator<FollowEnterRoomEventMsg> {
        override fun createFromParcel(source: Parcel) = FollowEnterRoomEventMsg(source)

        override fun newArray(size: Int) = arrayOfNulls<FollowEnterRoomEventMsg>(size)

        /**
         * Uses the same shared Json instance that model decodes with.
         */
        fun fromModel(enterModel: FollowEnterModel): FollowEnterRoomEventMsg =
            FollowEnterRoomEventMsg(JsonResponseConverter.json.encodeToString(enterModel))

    }
}
