/*
 * Wraps a raw JSON string as IM message content under the tag on the class, and parses it on first
 * read into a UserOnlineNotifyModel. The same string carries the message both ways: encode returns
 * its bytes and the byte-array constructor rebuilds it. writeToParcel and the Parcel constructor
 * move it through Android parcels, with CREATOR as the entry point.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logDebug
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

@MessageTag("userOnlineNotify")
data class UserOnlineNotifyEventMsg(val json: String) : MessageContent() {

    /**
     * Parsed at most once; malformed JSON is reported and gives null instead of throwing, so
     * callers must null-check.
     */
    val model: UserOnlineNotifyModel?
            by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<UserOnlineNotifyModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }


    /**
     * Kotlin's toByteArray writes UTF-8.
     */
    override fun encode(): ByteArray {
        return json.toByteArray()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    /**
     * A null payload becomes an empty json string.
     */
    constructor(data: ByteArray?) : this(String(data ?: ByteArray(0))) {
        "json: $json".logDebug(UserOnlineNotifyEventMsg::class.java.simpleName)
    }

    constructor(parcel: Parcel) : this(parcel.readString()?:"") {
    }




    override fun describeContents(): Int {
        return 0
    }

    class UserOnlineNotifyEventMsgCreator :
        Parcelable.Creator<UserOnlineNotifyEventMsg> {
        override fun createFromParcel(parcel: Parcel): UserOnlineNotifyEventMsg {
            return UserOnlineNotifyEventMsg(parcel)
        }


        override fun newArray(size: Int): Array<UserOnlineNotifyEventMsg?> {
            return arrayOfNulls(size)
        }


    }

    companion object {
        @JvmField
        val CREATOR = UserOnlineNotifyEventMsgCreator()
    }
}
