/*
 * Wraps a raw JSON string as a custom chat message under the tag shown, so the string is the only
 * state. It crosses the wire as UTF-8 bytes through encode and the ByteArray constructor, and
 * crosses processes through the Parcel pair. The companion builds outgoing messages from a box
 * model. The lazy model turns received JSON into one of two message types.
 */
package com.lanvetor.live.app.utils.room.event

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.util2.logDebug
import app.util2.logReport
import app.chat.message.BaseMessage
import app.chat.message.InteractionBoxInfoMessageModel
import app.chat.message.InteractionBoxMessageModel
import app.chat.message.InteractionMessageModel
import java.nio.charset.StandardCharsets

@MessageTag("yc_customMessage_interaction")
data class InteractionMessage(
    val json: String
) : MessageContent() {

    /**
     * Acts both as the Parcelable creator the platform looks up and as the factory for outgoing
     * messages.
     */
    companion object CREATOR : Parcelable.Creator<InteractionMessage> {

        override fun createFromParcel(parcel: Parcel): InteractionMessage {
            return InteractionMessage(parcel)
        }

        override fun newArray(size: Int): Array<InteractionMessage?> {
            return arrayOfNulls(size)
        }

        fun toMessageContent(
            messageModel: InteractionBoxMessageModel
        ): MessageContent {
            // A box with an id is sent as box info, otherwise as a plain interaction message
            return if (messageModel.boxData.content.boxProp.id.isNotBlank()) {
                InteractionMessage(
                    JsonResponseConverter.json.encodeToString(
                        messageModel.boxData
                    )
                )
            } else {
                InteractionMessage(
                    JsonResponseConverter.json.encodeToString(
                        messageModel.danMuData
                    )
                )
            }
        }
    }

    /**
     * A null parcel string becomes empty JSON, which fails to decode, so model is then null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Receiving path: null bytes become an empty string, and every message built here logs its
     * JSON.
     */
    constructor(data: ByteArray?) : this(
        String(data ?: ByteArray(0), StandardCharsets.UTF_8)
    ) {
        "json: $json".logDebug(InteractionMessage::class.java.simpleName)
    }

    /**
     * Decoded once on first read and cached, including a null result after a reported failure. The
     * choice is a plain substring test, for example {"type":1,...} decodes as box info and
     * {"type":2,...} as an interaction message.
     */
    val model : BaseMessage? by lazy {
        return@lazy try {
            when {
                json.contains("\"type\":1") -> {
                    JsonResponseConverter.json
                        .decodeFromString<InteractionBoxInfoMessageModel>(json)
                }
                else -> {
                    JsonResponseConverter.json
                        .decodeFromString<InteractionMessageModel>(json)
                }
            }
        } catch (e: Exception) {
            e.logReport(tag = this::class.java.simpleName)
            null
        }
    }

    /**
     * Produces exactly the bytes the ByteArray constructor reads back, so json round-trips
     * unchanged.
     */
    override fun encode(): ByteArray {
        return json.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Writes only json, which must match the single readString in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
    }
}
