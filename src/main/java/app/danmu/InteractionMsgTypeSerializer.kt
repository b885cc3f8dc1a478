/*
 * Writes InteractionMsgType as its integer value under the name "type" and reads it back through
 * the first constant whose value matches; first throws NoSuchElementException when no constant
 * matches.
 */
package app.danmu

import com.lanvetor.live.app.utils.scrolling.InteractionMsgType
import com.lanvetor.live.models.event.EnumAsIntSerializer

class InteractionMsgTypeSerializer : EnumAsIntSerializer<InteractionMsgType>(
    "type",
    InteractionMsgType::value,
    { value -> InteractionMsgType.values().first { it.value == value } }
)
