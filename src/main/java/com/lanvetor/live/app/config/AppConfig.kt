package com.lanvetor.live.app.config

/**
 * App-wide constants.
 */
object AppConfig {
    /** Public prefix of uploaded photos; stripped to store the object path alone. */
    const val OSS_PHOTO_URL_NON_PRIVATE_ACCESS = "https://file.example/"
}
