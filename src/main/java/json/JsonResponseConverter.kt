/*
 * Turns an HTTP response into a typed value by branching on the status code. A 2xx body is read as
 * a JSON envelope whose code field must equal successValue; its "data" field is then decoded with
 * the KType carried by the request. A mismatched code becomes a ResponseException tagged with that
 * code, which toErrorInfo later turns into a NetError code. 4xx, 5xx and other statuses each raise
 * their own exception. If kotlinx decoding fails, the whole body is decoded with the same type
 * instead.
 */
package json

import app.util2.reportThrowable
import com.drake.net.NetConfig
import com.drake.net.R
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import converter.ResponseConverter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import org.json.JSONObject
import com.drake.net.request.kType
import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * 解析器
 *
 * @property successValue 表示响应成功的 code 值
 * @property codeKey 响应中 code 字段的键名
 * @property messageKey 响应中错误信息字段的键名
 */
class  JsonResponseConverter(val successValue: String = "1",val codeKey: String = "code",val messageKey: String = "msg"): ResponseConverter {

    /**
     * One shared Json instance: unknown server fields are ignored, and invalid or null values for
     * fields that have defaults fall back to those defaults.
     */
    companion object {
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            encodeDefaults = true
        }
    }

    override fun convert(succeed: Type, response: Response): Any? {
        val code = response.code
        // Only 2xx reaches parsing; 1xx and 3xx statuses end in the ConvertException at the
        // bottom.
        if (code in 200..299) {
            // 请求成功
            val bodyString = response.body?.string() ?: return null
            // 使用请求中携带的 KType 泛型信息进行解析
            val kType = response.request.kType ?: throw ConvertException(response, "Request does not contain KType")
            return try {
                val jsonObject = JSONObject(bodyString)
                // Compared as a string, so a numeric code 1 still matches the default successValue
                // "1". A missing code key throws from getString, and that is not caught below.
                val code = jsonObject.getString(codeKey)
                if (code != successValue) {
                    val msg = jsonObject.optString(messageKey, NetConfig.app.getString(R.string.no_error_message))
                    // The envelope code goes into tag, so a code such as "10019" reaches
                    // handleErrorInfo unchanged.
                    throw ResponseException(response, msg, tag = code)
                }
                // Picks the default for a missing data field by the requested type. A
                // java.util.List type gets "[]", which decodes to an empty list. String returns
                // the raw data text, and any other type gets "{}".
                return if (succeed.toString().contains(".util.List")){
                    decodeData(jsonObject.optString("data", "[]"), kType)
                } else if (succeed == String::class.java){
                    jsonObject.optString("data", "")
                } else {
                    decodeData(jsonObject.optString("data", "{}"), kType)
                }
            } catch (e: SerializationException) {
                e.reportThrowable()
                // Fallback for envelopes whose data does not fit kType: the whole body is decoded
                // with the same type.
                decodeData(bodyString, kType)
            }
        } else if (code in 400..499) {
            // 表示请求错误，发生该错误的请求的源头在于请求端
            throw RequestParamsException(response, code.toString())
        } else if (code >= 500) {
            // 表示服务器错误，这意味着当服务器尝试处理请求时，发生内部错误，这些错误可能是服务器本身的错误，而不是请求出错
            throw ServerResponseException(response, code.toString())
        } else {
            throw ConvertException(response)
        }
    }

    fun decodeData(bodyString: String,
                                   kType: KType): Any? {
        // Builds the serializer at runtime from the KType, so generic types such as List<T> keep
        // their argument type.
        return json.decodeFromString(Json.serializersModule.serializer(kType), bodyString)
    }
}
