/*
 * Sends a POST to the clearUserNumber endpoint with a JSON body of type 3, then suspends until the
 * response arrives.
 */
package com.lanvetor.live.ui.common.page

import app.net.media.RequestBuilder2

import kotlinx.coroutines.CoroutineScope

private fun RequestBuilder2.setRequestType() {
    json("type" to 3)
}

suspend fun CoroutineScope.clearUserNumber() {
    netPost("api/v2/user/clearUserNumber") {
        setRequestType()
    }.await()
}
