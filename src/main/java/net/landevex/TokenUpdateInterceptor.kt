package net.landevex

import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.VersionHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Token更新拦截器
 */
class TokenUpdateInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        synchronized(TokenUpdateInterceptor::class.java) {
            // A non-numeric X-Is-Update value throws NumberFormatException here.
            val isUpdate = response.header("X-Is-Update")?.toInt()
            val newToken = response.header("token").orEmpty()
            if (newToken.isNotBlank() && newToken != UserConfig.userToken) {
                UserConfig.saveToken(newToken)
            }
            // Runs when the header is absent or non-zero. Only the value 2 passes true.
            if (isUpdate == null || isUpdate != 0) VersionHelper.checkAndShowUpdateDialog(isUpdate == 2)
        }
        return response
    }


}
