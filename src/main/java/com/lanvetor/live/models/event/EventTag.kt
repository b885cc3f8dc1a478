/*
 * String keys naming app events such as new messages, page jumps and popups; each constant's value
 * equals its own name.
 */
package com.lanvetor.live.models.event

object EventTag {
    const val TAG_NEW_MESSAGE = "TAG_NEW_MESSAGE"
    const val TAG_JUMP_TO_CHAT_PAGE = "TAG_JUMP_TO_CHAT_PAGE"
    const val TAG_JUMP_TO_LOGIN = "TAG_JUMP_TO_LOGIN"
    const val TAG_NEW_ROOM_MESSAGE = "TAG_NEW_ROOM_MESSAGE"
    const val TAG_JUMP_TO_ATTENTION = "TAG_JUMP_TO_ATTENTION"
    const val TAG_MUSIC_POPUP_DATA_INFO = "TAG_MUSIC_POPUP_DATA_INFO"
    const val TAG_WAIT_PK_ROOM_POP = "TAG_WAIT_PK_ROOM_POP"
}
