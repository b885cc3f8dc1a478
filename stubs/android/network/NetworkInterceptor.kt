// Stand-in for the request-log interceptor the app imports as network.NetworkInterceptor (drake
// Net's LogRecordInterceptor, not served on Maven Central): logs each call when enabled.
package network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor(private val enabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (enabled) Log.d("Net", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
