/*
 * Throws TokenExpireException for any 401 response once the rest of the chain has run, so callers
 * never get a 401 response object; other responses pass through unchanged.
 */
package net.landevex

import com.lanvetor.live.app.net.error.TokenExpireException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Token过期拦截器
 */
class TokenExpireInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        synchronized(TokenExpireInterceptor::class.java) {
            if (response.code == 401) {
                throw TokenExpireException(response, "登录状态失效")
            }
        }
        return response
    }


}
