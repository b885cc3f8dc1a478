/*
 * Signs each outgoing request, except one tagged TAG_NOT_DECRYPT. It URL-decodes the query and
 * reads the body, which is also URL-decoded unless its content subtype contains json. It passes
 * query, body and the current millisecond time to RequestSigner.computeRequestSign, then sends the
 * request on with the sign in x-request-id and the time in x-timestamp. Any failure in signing or
 * further down the chain is logged, toasted when it is an HttpFailureException, and rethrown as an
 * IOException, wrapped if needed.
 */
package net.landevex

import app.util2.ToastUtils
import app.util2.currentTimeMillis
import app.util2.logError
import com.drake.net.exception.HttpFailureException
import com.lanvetor.live.app.utils.RequestSigner
import body.BodyUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.URLDecoder

/**
 * 签名拦截器
 */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        run {

            val tag = request.tag()?.toString()
            if (tag == "TAG_NOT_DECRYPT") {
                return chain.proceed(request)
            }

            return runCatching {
                //获取请求参数
                val queryStr = runCatching {
                    // When decoding fails, for example on a stray % in the query, the
                    // still-encoded query is signed instead.
                    URLDecoder.decode(request.url.encodedQuery.orEmpty(), "UTF-8")
                }.getOrElse {
                    request.url.encodedQuery.orEmpty()
                }

                //获取请求BODY
                var bodyStr = request.body?.let { body ->
                    BodyUtils.readBody(body,8388608L)?.utf8()
                }

                val contentType = request.body?.contentType()
                val typeStr = contentType?.subtype
                // A request with no body also takes this branch, so its body is signed as an empty
                // string rather than null.
                if (request.body == null || contentType == null || typeStr == null || !typeStr.contains("json")) {
                    //非JSON请求体需要URL解码，JSON请求体保留原始数据
                    bodyStr = URLDecoder.decode(bodyStr.orEmpty(), "UTF-8")
                }

                val time = currentTimeMillis().toString()
                //请求签名
                val sign = when (bodyStr) {
                    null -> RequestSigner.computeRequestSign(queryStr, "", time)
                    else -> RequestSigner.computeRequestSign(queryStr, bodyStr, time)
                }
                chain.proceed(request.newBuilder()
                    .addHeader("x-request-id", sign)
                    .addHeader("x-timestamp", time)
                    .build())
            }.getOrElse { throwable ->
                throwable.logError()
                if (throwable is HttpFailureException) {
                    ToastUtils.showBlank(throwable.message)
                }
                throw if (throwable is IOException) throwable else IOException(throwable)
            }

        }
    }
}
