package com.lanvetor.live.app.net.error

import com.drake.net.exception.HttpResponseException
import okhttp3.Response

/**
 * 解密json 异常
 * @property response Response
 * @property message String?
 * @property cause Throwable?
 */
class DecryptJsonException(override val response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)
