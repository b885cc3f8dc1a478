// Stand-in for drake Net's request classes (not served on Maven Central), which this app's build
// carries repackaged as app.net.media: ApiRequest (BaseRequest), RequestBuilder (UrlRequest, GET
// style: params go into the query) and RequestBuilder2 (BodyRequest: form, multipart or JSON body).
package app.net.media

import com.drake.net.NetConfig
import com.drake.net.exception.URLParseException
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.DownloadConfig
import com.drake.net.request.Method
import converter.ResponseConverter
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class ApiRequest {
    /** URL being built; set by [setPath] (relative paths go after [NetConfig.host]). */
    var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    var method: Method = Method.GET
        private set
    /** The OkHttp builder that carries headers and tags (tag of the request, KType, converter). */
    val okHttpRequest: Request.Builder = Request.Builder()
    /** The client that executes this request. */
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    fun setPath(path: String?) {
        val p = path.orEmpty()
        val url = p.toHttpUrlOrNull() ?: (NetConfig.host + p).toHttpUrlOrNull()
            ?: throw URLParseException(NetConfig.host + p)
        httpUrl = url.newBuilder()
    }

    fun setMethod(method: Method) {
        this.method = method
    }

    /** Kept with the request so failures can reach the caller's handler. */
    fun setExceptionHandler(handler: CoroutineExceptionHandler?) {
        okHttpRequest.tag(CoroutineExceptionHandler::class.java, handler)
    }

    /** The request's tag (read by the interceptors, e.g. "TAG_NOT_DECRYPT"). */
    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    /** Uses [client] for this request only. */
    fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    /** A query parameter (for every method). */
    fun addQuery(name: String, value: Any?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }

    abstract fun param(name: String, value: String?)
    fun param(name: String, value: Number?) = param(name, value?.toString())
    fun param(name: String, value: Boolean?) = param(name, value?.toString())

    /** Each pair as [param]. */
    fun addParams(vararg pairs: Pair<String, Any?>) {
        for ((k, v) in pairs) param(k, v?.toString())
    }

    fun addParams(params: Map<String, Any?>) {
        for ((k, v) in params) param(k, v?.toString())
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun removeHeader(name: String) {
        okHttpRequest.removeHeader(name)
    }

    private val download: DownloadConfig by lazy { DownloadConfig().also { okHttpRequest.tag(DownloadConfig::class.java, it) } }

    /** Directory a Get<File> writes to. */
    fun dir(dir: String) {
        download.dir = dir
    }

    /** Whether a download replaces an existing file of the same name. */
    fun overwrite(overwrite: Boolean) {
        download.overwrite = overwrite
    }

    /** Re-downloads an existing file whose MD5 differs from the response's Content-MD5. */
    fun setDownloadMd5Verify(verify: Boolean) {
        download.md5Verify = verify
    }

    fun setDownloadListener(listener: ProgressListener) {
        download.listeners.add(listener)
    }

    /** A converter for this request only. */
    fun setConverter(converter: ResponseConverter) {
        okHttpRequest.tag(ResponseConverter::class.java, converter)
    }

    /** The OkHttp request. */
    abstract fun buildRequest(): Request

    // The same members under the obfuscated names some callers use.
    fun OooOOo(path: String?) = setPath(path)
    fun OooOOo0(method: Method) = setMethod(method)
    fun OooOOO(handler: CoroutineExceptionHandler?) = setExceptionHandler(handler)
    fun OooOo0(tag: Any?) = setTag(tag)
    fun OooOO0(): Request.Builder = okHttpRequest
    fun OooO(): OkHttpClient = okHttpClient
    fun OooO0o0(): Request = buildRequest()
    fun OooOoo(name: String, value: String?) = param(name, value)
    fun OooOoo0(name: String, value: Number?) = param(name, value)
}

/** GET-style request: parameters go into the query. */
open class RequestBuilder : ApiRequest() {
    override fun param(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }

    override fun buildRequest(): Request =
        okHttpRequest.method(method.name, null).url(httpUrl.build()).build()
}
