package com.lanvetor.live.app.net.constants

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.RequestBuilder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Posts caller-supplied user fields and returns the response as text. The request runs in an IO
 * async wrapped by DeferredWrapper and awaited.
 */
suspend fun savePersonalInfo(
    params: Map<String, Any>
): String = coroutineScope {
    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        savePersonalInfoPost<String>("api/v1/user/saveUserInfo") {
            putUserInfoParams(
                builder = this,
                params = params,
            )
        }
    }).await()
}


private fun putUserInfoParams(
    builder: RequestBuilder2,
    params: Map<String, Any>
) {
    // The map becomes the JSON body as given, with no fields added.
    builder.json(params)
}
