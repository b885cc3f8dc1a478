/*
 * Interaction message kinds with integer codes, serialized through InteractionMsgTypeSerializer.
 */
package com.lanvetor.live.app.utils.scrolling

import app.danmu.InteractionMsgTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(InteractionMsgTypeSerializer::class)
enum class InteractionMsgType(val value: Int) {

    SCROLLING(0), BLIND_BOX(1);

    companion object {
        /**
         * Any code other than 0 or 1 falls back to SCROLLING.
         */
        fun fromValue(value: Int) = when (value) {
            0 -> SCROLLING
            1 -> BLIND_BOX
            else -> SCROLLING
        }
    }
}
