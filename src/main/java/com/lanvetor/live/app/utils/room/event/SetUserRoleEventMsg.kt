/*
 * Carries a set-user-role event as an IM message whose content is a raw JSON string. fromModel
 * serializes a SetUserRoleModel into it, encode sends its bytes, the byte and Parcel constructors
 * rebuild it, and model lazily decodes it back.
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

// 自定义消息：设置用户角色

@MessageTag("yc_customMessage_setUserRole")
data class SetUserRoleEventMsg(val json: String) : MessageContent() {
    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    /**
     * Null bytes give an empty json, which model later fails to decode, so model becomes null.
     */
    constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
        "json: $json".logMessage(SetUserRoleEventMsg::class.java.simpleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    /**
     * A null parcel string falls back to empty, like the byte constructor.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    companion object CREATOR : Parcelable.Creator<SetUserRoleEventMsg> {
        override fun createFromParcel(source: Parcel): SetUserRoleEventMsg {
            return SetUserRoleEventMsg(source)
        }

        override fun newArray(size: Int): Array<SetUserRoleEventMsg?> {
            return arrayOfNulls(size)
        }

        fun fromModel(setUserRoleModel: SetUserRoleModel): SetUserRoleEventMsg {
            return SetUserRoleEventMsg(JsonResponseConverter.json.encodeToString(setUserRoleModel))
        }
    }

    /**
     * Decoded once on first access and cached; any decode failure is reported and yields null.
     */
    val model by lazy {
        try {
            JsonResponseConverter.json.decodeFromString<SetUserRoleModel>(json)
        } catch (e: Exception) {
            e.reportThrowable(tag = javaClass.simpleName)
            null
        }
    }
}
