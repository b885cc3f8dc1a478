// Stand-in for drake Net's request classes under the obfuscated names some callers use (see
// ApiRequest.kt): OooOOO_2 = UrlRequest, OooO_2 = BodyRequest, OooOO0O_2 = setKType,
// OooOOO0_2 = the converter lookup.
package app.net.media

import converter.ResponseConverter
import okhttp3.Request
import kotlin.reflect.KType

typealias OooOOO_2 = RequestBuilder

typealias OooO_2 = RequestBuilder2

object OooOO0O_2 {
    @JvmStatic
    fun OooO0Oo(builder: Request.Builder, type: KType) = RequestTypeBinder.bindType(builder, type)
}

object OooOOO0_2 {
    @JvmStatic
    fun OooO00o(request: Request): ResponseConverter = ConverterProvider.converterOf(request)
}
