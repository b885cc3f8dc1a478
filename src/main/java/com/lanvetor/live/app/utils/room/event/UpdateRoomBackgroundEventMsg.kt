/*
 * Carries a room-background update as a Rong IM custom message whose whole payload is one JSON
 * string. createBackgroundMessage serializes a BackgroundModel into that string. encode,
 * writeToParcel and both secondary constructors pass the string along unchanged, and bytes are
 * converted with the platform default charset. On the receiving side, the JSON is decoded into a
 * BackgroundModel on first access. backImg then exposes that model's mobileBackImgCompatible
 * value.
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

@MessageTag("yc_customMessage_updateRoomBackground")
data class UpdateRoomBackgroundEventMsg(val json:String):MessageContent() {

    override fun encode(): ByteArray {
       return json.toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }
    constructor(data: ByteArray?)
            : this(data?.let { String(it) } ?: "" ) {
        "json: $json".logMessage(UpdateRoomBackgroundEventMsg::class.java.simpleName)
    }
    /**
     * A null string read from the parcel becomes empty, mirroring the single string that
     * writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readString()?:"")
    companion object CREATOR : Parcelable.Creator<UpdateRoomBackgroundEventMsg> {
        override fun createFromParcel(parcel: Parcel): UpdateRoomBackgroundEventMsg {
            return UpdateRoomBackgroundEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<UpdateRoomBackgroundEventMsg?> {
            return arrayOfNulls(size)
        }
        fun createBackgroundMessage(backImg:String,mobileBackImg:String):UpdateRoomBackgroundEventMsg{
            val json = JsonResponseConverter.json.encodeToString(BackgroundModel(backImg = backImg, mobileBackImg = mobileBackImg))
            return UpdateRoomBackgroundEventMsg(json)
        }
    }
    /**
     * The decode runs once and is cached. Any exception is reported and turned into null, so a
     * malformed payload never throws out of backImg.
     */
    private val model by lazy {
        try{
            JsonResponseConverter.json.decodeFromString<BackgroundModel>(json)
        }catch (e:Exception){
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }
    /**
     * When the model is null, or the compatible value is null, this yields an empty string.
     */
    val backImg get() = model?.mobileBackImgCompatible.orEmpty()
    override fun describeContents(): Int {
        return 0
    }
}
