// Stand-in for drake Net's OkHttpClient.Builder setters (not served on Maven Central), imported by
// the app under the repackaged name http.*: they fill NetConfig while NetConfig.initialize runs.
package http

import android.annotation.SuppressLint
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.net.TransferCallback
import callback.ErrorCallback
import com.drake.net.NetConfig
import converter.ResponseConverter
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

fun OkHttpClient.Builder.setConverter(converter: ResponseConverter): OkHttpClient.Builder = apply {
    NetConfig.converter = converter
}

fun OkHttpClient.Builder.setErrorHandler(handler: ErrorCallback): OkHttpClient.Builder = apply {
    NetConfig.errorHandler = handler
}

fun OkHttpClient.Builder.setDialogFactory(factory: (FragmentActivity) -> Dialog): OkHttpClient.Builder = apply {
    NetConfig.dialogFactory = factory
}

/** The global request interceptor (drake's setRequestInterceptor). */
fun OkHttpClient.Builder.intercept(interceptor: TransferCallback): OkHttpClient.Builder = apply {
    NetConfig.requestInterceptor = interceptor
}

/** With [enabled], trusts every certificate and host name. */
@SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
fun OkHttpClient.Builder.ignoreSSL(enabled: Boolean = true): OkHttpClient.Builder = apply {
    if (!enabled) return@apply
    val trustAll = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }
    val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }
    sslSocketFactory(ssl.socketFactory, trustAll)
    hostnameVerifier { _, _ -> true }
}
