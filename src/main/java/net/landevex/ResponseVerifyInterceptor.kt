/*
 * Checks the signature of textual responses: for plain, json, xml or html bodies it peeks the body
 * and passes the x-response-id and x-trace-id headers (empty when absent) with the body text to
 * RequestSigner.verifySign. A verified response is returned as is, and an unverified one with
 * status 200 throws DecryptJsonException. Other statuses, blank bodies, other content types and
 * requests tagged TAG_NOT_DECRYPT pass through unchecked.
 */
package net.landevex

import com.lanvetor.live.app.net.error.DecryptJsonException
import com.lanvetor.live.app.utils.RequestSigner
import body.BodyUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 数据验签
 */
class ResponseVerifyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        run {
            val tag = request.tag()?.toString()
            if (tag == "TAG_NOT_DECRYPT") {
                return chain.proceed(request)
            }
            val response = chain.proceed(request)
            response.body?.let { body ->
                if (body.contentType()?.subtype in arrayOf("plain", "json", "xml", "html")) {
                    val bodyStr = response.body?.let { body ->
                        BodyUtils.peekBody(body, 8388608L).utf8()
                    }
                    if (!bodyStr.isNullOrBlank()) {
                        val responseId = response.header("x-response-id").orEmpty()
                        val traceId = response.header("x-trace-id").orEmpty()
                        // Verification runs under a class-wide lock, so concurrent calls enter
                        // verifySign one at a time.
                        if (synchronized(ResponseVerifyInterceptor::class.java) { RequestSigner.verifySign(responseId, bodyStr, traceId) }) {
                            return response
                        }
                        if (response.code == 200) {
                            throw DecryptJsonException(response, "请求发生错误")
                        }
                    }
                }
            }
            return response
        }
    }


}
