// Stand-in for the HTTP inspector the app imports as inspector.* (Chucker, renamed): a debugging
// aid that records calls; here it passes every call through and keeps nothing.
package inspector

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** Collects failures for the inspector; this stand-in keeps none. */
class ExceptionLogger(@Suppress("UNUSED_PARAMETER") context: Context)

class InspectorInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun collector(collector: ExceptionLogger) = this
        fun maxContentLength(length: Long) = this
        fun redactHeaders(headers: Set<String>) = this
        fun alwaysReadResponseBody(enable: Boolean) = this
        fun build(): InspectorInterceptor = InspectorInterceptor()
    }
}
