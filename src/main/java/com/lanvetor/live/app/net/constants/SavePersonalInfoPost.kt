package com.lanvetor.live.app.net.constants

import app.net.media.RequestBuilder2
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope

/**
 * A `POST` request.
 */
suspend inline fun <reified T> CoroutineScope.savePersonalInfoPost(
    url: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): T = url(url, Method.POST, tag, block)
