package com.lanvetor.live.app.net.error

import com.drake.net.exception.HttpResponseException
import okhttp3.Response

/**
 * token 过期
 * @property response Response
 * @property message String?
 * @property cause Throwable?
 */
class TokenExpireException(override val response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)
