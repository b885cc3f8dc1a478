/*
 * Wraps a JSON string as an IM message payload whose party-status model is decoded on demand. The
 * JSON text is the only state. encode and writeToParcel write it out as UTF-8 bytes or a parcel
 * string, and the ByteArray and Parcel constructors read it back. fromModel builds that text from
 * a model.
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

/**
 * 更新派对状态事件
 * @property json String
 * @property model UpdateHbPartyStatusModel?
 * @constructor
 */
@MessageTag(value = "yc_updateHbPartyStatus")
data class UpdateHbPartyStatusEventMsg(
    val json: String
): MessageContent() {

    /**
     * Parsed on first access and then cached. If the text fails to parse, the error is reported
     * and the value is null, so callers must handle null.
     */
    val model by lazy {
        try {
            val netLessonGson = JsonResponseConverter.json
            netLessonGson.decodeFromString<UpdateHbPartyStatusModel>(json)
        }catch (e: java.lang.Exception){
            e.reportThrowable(tag = this.javaClass.simpleName)
            null
        }
    }

    /**
     * Null data becomes an empty string instead of throwing. The received text is logged under the
     * class name.
     */
    constructor(data: ByteArray?): this(json = (data ?: ByteArray(0)).toString(Charsets.UTF_8)){
        "json: $json".logMessage(UpdateHbPartyStatusEventMsg::class.java.simpleName)
    }

    /**
     * A null parcel string becomes empty, which matches how the ByteArray constructor handles
     * null.
     */
    constructor(parcel: Parcel) : this(
        json = parcel.readString().orEmpty()
    )

    override fun encode(): ByteArray = json.toByteArray(Charsets.UTF_8)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdateHbPartyStatusEventMsg> {
        override fun createFromParcel(parcel: Parcel) = UpdateHbPartyStatusEventMsg(parcel)
        override fun newArray(i: Int): Array<UpdateHbPartyStatusEventMsg?> = arrayOfNulls(i)

        /**
         * 工厂方法，将 [UpdateHbPartyStatusModel]  转换为事件对象
         */
        fun fromModel(
            mUpdateHbPartyStatusModel: UpdateHbPartyStatusModel
        ): UpdateHbPartyStatusEventMsg = UpdateHbPartyStatusEventMsg(JsonResponseConverter.run {
            // Encodes with the same converter instance that model decodes with, so text built here
            // is read back with the same settings.
            json.encodeToString(mUpdateHbPartyStatusModel)
        })
    }
}
