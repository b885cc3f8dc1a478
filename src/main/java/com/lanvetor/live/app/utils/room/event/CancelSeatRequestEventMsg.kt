/*
 * Carries a payload-less signal message: the incoming bytes and Parcel contents are ignored and
 * nothing is written to the Parcel, so every instance is equivalent.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.clip.JsonUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

/**
 * 取消上麦
 */
@MessageTag("yc_customMessage_cancelUpMic")
class CancelSeatRequestEventMsg() : MessageContent() {

    constructor(data: ByteArray?) : this()

    override fun encode(): ByteArray {
        // Serializes this instance with JsonUtils, though the class declares no fields of its own.
        return JsonUtils.toJson(this).toByteArray()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    constructor(parcel: Parcel) : this()

    companion object CREATOR : Parcelable.Creator<CancelSeatRequestEventMsg> {

        override fun createFromParcel(parcel: Parcel) = CancelSeatRequestEventMsg(parcel)

        override fun newArray(size: Int): Array<CancelSeatRequestEventMsg?> = arrayOfNulls(size)

        // Convenience factory equal to the no-argument constructor.
        fun create(): CancelSeatRequestEventMsg {
            return CancelSeatRequestEventMsg()
        }
    }
}
