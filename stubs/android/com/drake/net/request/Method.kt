// Stand-in for drake Net (not served on Maven Central): HTTP methods and the KType tag that the
// converter reads.
package com.drake.net.request

import okhttp3.Request
import converter.ResponseConverter
import kotlin.reflect.KType

enum class Method { GET, POST, HEAD, OPTIONS, TRACE, DELETE, PUT, PATCH }

/** Records the type the response converts to, read back by the converter. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The type recorded by [setKType], or null. */
val Request.kType: KType? get() = tag(KType::class.java)

/** A converter for this request alone, else [com.drake.net.NetConfig.converter]. */
fun Request.converter(): ResponseConverter =
    tag(ResponseConverter::class.java) ?: com.drake.net.NetConfig.converter

/** The body request class, kept by the app's build under the repackaged name RequestBuilder2. */
typealias BodyRequest = app.net.media.RequestBuilder2

/** The URL request class, kept by the app's build under the repackaged name RequestBuilder. */
typealias UrlRequest = app.net.media.RequestBuilder
