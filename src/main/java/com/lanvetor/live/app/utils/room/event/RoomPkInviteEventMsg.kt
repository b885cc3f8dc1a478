/*
 * Carries a room PK invite as raw JSON text through the Rong IM message layer. The byte and parcel
 * forms both hold only that string. The typed model is decoded from it lazily on first access, and
 * fromModel builds a message by encoding a model to JSON.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.logDebug
import app.util2.reportThrowable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter

/** 房间PK邀请消息 */
@MessageTag("yc_room_pk_invite")
data class RoomPkInviteEventMsg(val json: String) : MessageContent() {
  /**
   * Bytes are decoded with the platform default charset, and a null payload is treated as no
   * bytes.
   */
  constructor(data: ByteArray?) : this(String(data ?: byteArrayOf())) {
    "json: $json".logDebug(RoomPkInviteEventMsg::class.java.simpleName)
  }

  val model: RoomPkInviteModel? by lazy {
    try {
      JsonResponseConverter.json.decodeFromString<RoomPkInviteModel>(json)
    } catch (e: Exception) {
      // A malformed payload is reported and yields null instead of throwing.
      e.reportThrowable(tag = javaClass.simpleName)
      null
    }
  }

  override fun encode() = json.toByteArray()

  constructor(parcel: Parcel) : this(parcel.readString() ?: "") {}

  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(this.json)

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<RoomPkInviteEventMsg> {
    @Override
    override fun createFromParcel(parcel: Parcel) = RoomPkInviteEventMsg(parcel)

    @Override
    override fun newArray(size: Int) = arrayOfNulls<RoomPkInviteEventMsg?>(size)

    /** 实例化 */
    fun fromModel(mRoomPkInviteModel: RoomPkInviteModel) =
      RoomPkInviteEventMsg(JsonResponseConverter.json.encodeToString<RoomPkInviteModel>(mRoomPkInviteModel))
  }
}
