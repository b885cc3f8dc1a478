// Stand-in for drake Net's converter lookup (see ApiRequest.kt): the request's own converter,
// else the global one from NetConfig.
package app.net.media

import com.drake.net.request.converter
import converter.ResponseConverter
import okhttp3.Request

object ConverterProvider {
    @JvmStatic
    fun converterOf(request: Request): ResponseConverter = request.converter()
}
