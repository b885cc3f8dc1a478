/*
 * Holds one scrolling danmaku entry: sender details, message kind, and plain or rich text. It can
 * be built from an InteractionMessageModel or restored from a Parcel, and writeToParcel and the
 * parcel constructor must list fields in the same order.
 */
package com.lanvetor.live.app.utils.scrolling

import android.os.Parcel
import android.os.Parcelable
import com.lanvetor.live.models.RoomUserInfoModel
import app.chat.message.InteractionMessageModel

/**
 * 滚动弹幕数据
 */
data class ScrollingModel(
    var avatar: String? = null,
    var name: String? = null,
    var userId: String? = null,
    var danMuBarrageImg: String? = null,
    var level: Int = 0,
    var role: Int = 0,
    var type: InteractionMsgType = InteractionMsgType.SCROLLING,
    var text: String? = null,
    var richText: ArrayList<RichMessage>? = null,
) : Parcelable {
    /**
     * Field order mirrors writeToParcel; userInfo is not part of the parcel, so it is null on a
     * restored copy.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        InteractionMsgType.fromValue(parcel.readInt()),
        parcel.readString(),
        parcel.createTypedArrayList(RichMessage)
    )

    /**
     * 用户信息
     */
    var userInfo: RoomUserInfoModel? = null

    /**
     * Missing avatar, nickname or user id become empty strings; danMuBarrageImg stays null.
     */
    constructor(
        it: InteractionMessageModel
    ) : this(
        it.userInfo.avatar ?: "",
        it.userInfo.nickname ?: "",
        it.userInfo.userId ?: "",
        level = 0,
        role = 0,
        type = it.type,
        text = it.content,
        richText = null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(userId)
        parcel.writeString(danMuBarrageImg)
        parcel.writeInt(level)
        parcel.writeInt(role)
        // Writes the ordinal, which fromValue reads back as a code; this works because each
        // ordinal equals its value, e.g. BLIND_BOX writes 1 and reads back as BLIND_BOX.
        parcel.writeInt(type.ordinal)
        parcel.writeString(text)
        parcel.writeTypedList(richText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScrollingModel> {
        override fun createFromParcel(parcel: Parcel): ScrollingModel {
            return ScrollingModel(parcel)
        }

        override fun newArray(size: Int): Array<ScrollingModel?> {
            return arrayOfNulls(size)
        }
    }
}
