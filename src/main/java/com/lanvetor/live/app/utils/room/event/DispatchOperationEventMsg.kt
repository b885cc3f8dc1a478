/*
 * Wraps a raw JSON string as a RongCloud IM message and decodes it into a DispatchModel only when
 * `model` is first read. The same string is turned into bytes by `encode` and written as the only
 * field of the Parcel, and both secondary constructors rebuild the message from those forms.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logTrace
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

/**
 * @Description: 调剂信息
 */
@MessageTag(value = "yc_customMessage_dispatchOperation")
data class DispatchOperationEventMsg(
    val json: String,
) : MessageContent() {
    /**
     * 首次读取时执行反序列化
     */
    val model: DispatchModel? by lazy {
        try {
            JsonResponseConverter.json
                .decodeFromString(DispatchModel.serializer(), json)
        } catch (e: Exception) {
            // A parse error is reported, not thrown, so `model` yields null and callers must
            // handle that; lazy caches the null, so it never retries.
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }

    /**
     * A null payload becomes an empty string, so building the message never fails; problems only
     * show when `model` is read.
     */
    constructor(data: ByteArray?) : this(json = String(data ?: byteArrayOf())) {
        "json: $json".logTrace(tag = DispatchOperationEventMsg::class.java.simpleName)
    }

    /**
     * 消息数据（转为JSON）
     */
    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The json string is the only field written, matching the single readString in the
            // Parcel constructor.
            writeString(json)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 创建从 Parcel 读取的序列化
     */
    companion object CREATOR : Parcelable.Creator<DispatchOperationEventMsg> {
        override fun createFromParcel(parcel: Parcel): DispatchOperationEventMsg {
            return DispatchOperationEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<DispatchOperationEventMsg?> {
            return arrayOfNulls<DispatchOperationEventMsg>(size)
        }
    }

    /**
     * A null string read from the Parcel is stored as an empty string, keeping `json` non-null.
     */
    constructor(parcel: Parcel) : this(
        json = parcel.readString() ?: ""
    )
}
