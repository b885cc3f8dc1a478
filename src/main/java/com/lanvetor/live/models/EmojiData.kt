package com.lanvetor.live.models

/**
 * The built-in text emoji of the emoji tab (id "1"): the Unicode emoticons block, U+1F600..U+1F64F.
 */
object EmojiData {

    private val emoji: List<String> by lazy {
        (0x1F600..0x1F64F).map { String(Character.toChars(it)) }
    }

    fun getData(): List<String> = emoji
}
