package com.lanvetor.live.app.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Request and response signatures shared with the backend: hex HMAC-SHA256 over the signed parts
 * joined by newlines, keyed by the system property `app.signKey` (a local development key when it
 * is unset).
 */
object RequestSigner {

    private const val KEY_PROPERTY = "app.signKey"

    private fun key(): String = System.getProperty(KEY_PROPERTY) ?: "local-dev-sign-key"

    @JvmStatic
    fun hmac(vararg parts: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key().toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val digest = mac.doFinal(parts.joinToString("\n").toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** Signature sent as x-request-id: the decoded query, the body text and the x-timestamp. */
    @JvmStatic
    fun computeRequestSign(query: String, body: String, timestamp: String): String =
        hmac(query, body, timestamp)

    /** Whether x-response-id signs the response body together with its x-trace-id. */
    @JvmStatic
    fun verifySign(responseId: String, body: String, traceId: String): Boolean =
        responseId.isNotEmpty() && responseId == hmac(body, traceId)
}
