// Stand-in for drake Net (not served on Maven Central): its exception family. NetException is an
// IOException so OkHttp interceptors may throw it through a call.
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class NetException(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)

/** The request failed before any response (I/O error). */
open class HttpFailureException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class NetConnectException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class NetSocketTimeoutException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class URLParseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

class NoCacheException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** A response arrived but can't be used. */
open class HttpResponseException(
    open val response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(response.request, message, cause)

/** The server answered with a failure envelope; [tag] carries its code. */
open class ResponseException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : HttpResponseException(response, message, cause)

/** The body could not be converted to the requested type. */
open class ConvertException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : HttpResponseException(response, message, cause)

/** HTTP 4xx. */
class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null, val tag: Any? = null) :
    HttpResponseException(response, message, cause)

/** HTTP 5xx. */
class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null, val tag: Any? = null) :
    HttpResponseException(response, message, cause)

class DownloadFileException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)
