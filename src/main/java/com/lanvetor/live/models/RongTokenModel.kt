/*
 * Carries a token with its status code, error text, request and user ids.
 */
package com.lanvetor.live.models

/**
 * Keys absent when decoding keep these zero or empty defaults.
 */
@kotlinx.serialization.Serializable
data class RongTokenModel (
    var code: Int = 0,
    var reqBody: String = "",
    var errorMessage: String = "",
    var requestId: String = "",
    var token: String = "",
    var userId: String = ""
)
