/*
 * Carries the JSON string of a dispatch-order-success message through RongCloud IM and Android
 * Parcels and decodes it into a DispatchOrderSuccessModel on first read of `model`. The byte and
 * Parcel constructors feed the same `json` field that `encode` and `writeToParcel` write out, so
 * any added field must change all four paths together.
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
 * @Description: 推送成功信息
 */
@MessageTag(value = "yc_customMessage_dispatchOrderSuccess")
data class DispatchOrderSuccessEventMsg(
    val json: String,
) : MessageContent() {
    /**
     * 首次读取时执行反序列化
     */
    val model: DispatchOrderSuccessModel? by lazy {
        try {
            JsonResponseConverter.json
                .decodeFromString(DispatchOrderSuccessModel.serializer(), json)
        } catch (e: Exception) {
            // Errors are tagged with the class name before falling back to null, which lazy then
            // caches for later reads of `model`.
            e.reportThrowable(tag = this::class.java.simpleName)
            null
        }
    }

    /**
     * Treats missing bytes as an empty string and logs the text it received for tracing.
     */
    constructor(data: ByteArray?) : this(json = String(data ?: byteArrayOf())) {
        "json: $json".logTrace(tag = DispatchOrderSuccessEventMsg::class.java.simpleName)
    }

    /**
     * 消息数据（转为JSON）
     */
    override fun encode(): ByteArray {
        return json.toByteArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Write order must match the reads in the Parcel constructor, which at present expects
            // one string.
            writeString(json)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 创建从 Parcel 读取的序列化
     */
    companion object CREATOR : Parcelable.Creator<DispatchOrderSuccessEventMsg> {
        override fun createFromParcel(parcel: Parcel): DispatchOrderSuccessEventMsg {
            // Delegates to the Parcel constructor, which reads back the single string written by
            // writeToParcel.
            return DispatchOrderSuccessEventMsg(parcel)
        }

        override fun newArray(size: Int): Array<DispatchOrderSuccessEventMsg?> {
            return arrayOfNulls<DispatchOrderSuccessEventMsg>(size)
        }
    }

    constructor(parcel: Parcel) : this(
        json = parcel.readString() ?: ""
    )
}
