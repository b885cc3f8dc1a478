// Stand-in for drake Net's BodyRequest (see ApiRequest.kt): parameters go into a form body, files
// into a multipart body ([partBody]), or the body is JSON ([json]) or set whole ([body]).
package app.net.media

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

open class RequestBuilder2 : ApiRequest() {
    /** An explicit body; wins over form and multipart parts. */
    var body: RequestBody? = null
    val formBody: FormBody.Builder = FormBody.Builder()
    val partBody: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    /** The media type used by [buildRequest] for the multipart body. */
    var mediaType: MediaType = MultipartBody.FORM
    private var hasForm = false
    private var hasParts = false

    override fun param(name: String, value: String?) {
        if (value == null) return
        formBody.add(name, value)
        hasForm = true
    }

    /** A file or other body part. */
    fun param(name: String, fileName: String?, value: RequestBody) {
        partBody.addFormDataPart(name, fileName, value)
        hasParts = true
    }

    fun json(body: String?) {
        this.body = body.orEmpty().toRequestBody(MediaTypes.JSON)
    }

    fun json(body: JSONObject?) = json(body?.toString())

    fun json(body: JSONArray?) = json(body?.toString())

    fun json(body: Map<String, Any?>?) = json(body?.let { JSONObject(it) })

    fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()))

    override fun buildRequest(): Request {
        val requestBody = body ?: when {
            hasParts || partBodyUsed() -> {
                if (hasForm) formBody.build().let { f -> for (i in 0 until f.size) partBody.addFormDataPart(f.name(i), f.value(i)) }
                partBody.setType(mediaType).build()
            }
            else -> formBody.build()
        }
        return okHttpRequest.method(method.name, requestBody).url(httpUrl.build()).build()
    }

    /** True once a caller added parts straight to [partBody]. */
    private fun partBodyUsed(): Boolean = runCatching { partBody.build().parts.isNotEmpty() }.getOrDefault(false)
}
