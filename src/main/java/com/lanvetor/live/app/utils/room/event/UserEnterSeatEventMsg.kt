/*
 * Carries a user's seat-entry event as a Rong IM custom message holding an EnterSeatModel as a
 * JSON string. createEnterSeatMessage encodes the model into that string. encode, writeToParcel
 * and both secondary constructors move the same string unchanged, so sender and receiver share
 * data only through that JSON. The model property decodes the string on first access and caches
 * the result.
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
import kotlinx.serialization.encodeToString

@MessageTag("yc_customMessage_userUpMic")
data class UserEnterSeatEventMsg(val json:String):MessageContent() {
    override fun encode(): ByteArray {
       return json.toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    /**
     * Incoming bytes are turned into a string with the platform default charset. Null bytes give
     * an empty json, and the resulting json is logged.
     */
    constructor(data: ByteArray?)
            : this(data?.let { String(it) } ?: "" ) {
        "json: $json".logMessage(UserEnterSeatEventMsg::class.java.simpleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(parcel.readString()?:"")



    companion object CREATOR : Parcelable.Creator<UserEnterSeatEventMsg> {
        override fun createFromParcel(parcel: Parcel): UserEnterSeatEventMsg {
            return UserEnterSeatEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<UserEnterSeatEventMsg?> {
            return arrayOfNulls(size)
        }

        fun createEnterSeatMessage(seatModel: EnterSeatModel):UserEnterSeatEventMsg{
            val json =  JsonResponseConverter.json.encodeToString(seatModel)
            return UserEnterSeatEventMsg(json)
        }
    }

    /**
     * This property is public and nullable. A failed decode is reported and cached as null, so
     * callers must handle a missing model.
     */
    val model by lazy {
        try{
            JsonResponseConverter.json.decodeFromString<EnterSeatModel>(json)
        }catch (e:Exception){
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }

}
