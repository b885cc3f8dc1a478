// Stand-in for drake Net's setKType (see ApiRequest.kt): records on the OkHttp builder the type
// that the response converts to.
package app.net.media

import com.drake.net.request.setKType
import okhttp3.Request
import kotlin.reflect.KType

object RequestTypeBinder {
    @JvmStatic
    fun bindType(builder: Request.Builder, type: KType) {
        builder.setKType(type)
    }
}
