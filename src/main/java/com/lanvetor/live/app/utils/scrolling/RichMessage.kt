/*
 * One styled segment of a rich message, passed between Android components as a Parcelable; the
 * parcel constructor and writeToParcel must keep the same field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.lanvetor.live.app.utils.scrolling

import android.os.Parcel
import android.os.Parcelable

/**
 * 富文本消息
 * @param type 内容类型
 * @param content 内容
 * @param color 颜色
 * @param extend 扩展字段
 * @param giftId 礼物id
 */
data class RichMessage(
    var type: String, var content: String?, var color: String?,
    var extend: String?, var giftId: Int
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: four strings, then giftId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(content)
        dest.writeString(color)
        dest.writeString(extend)
        dest.writeInt(giftId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android parcel framework can find it.
     */
    companion object CREATOR : Parcelable.Creator<RichMessage> {
        override fun createFromParcel(parcel: Parcel): RichMessage {
            return RichMessage(parcel)
        }

        override fun newArray(size: Int): Array<RichMessage?> {
            return arrayOfNulls(size)
        }
    }
}
