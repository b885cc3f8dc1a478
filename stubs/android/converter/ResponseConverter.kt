// Stand-in for drake Net's converter interface (NetConverter), which the app imports under the
// repackaged name converter.ResponseConverter. The companion is the default converter.
package converter

import com.drake.net.exception.ConvertException
import com.drake.net.request.writeDownload
import okhttp3.Response
import java.io.File
import java.lang.reflect.Type

interface ResponseConverter {
    /** Turns [response] into an object of type [succeed]. */
    fun convert(succeed: Type, response: Response): Any?

    /** The default: String, ByteArray, the Response itself or a File (written to the request's download dir). */
    companion object : ResponseConverter {
        override fun convert(succeed: Type, response: Response): Any? = when (succeed) {
            String::class.java -> response.body?.string()
            ByteArray::class.java -> response.body?.bytes()
            Response::class.java -> response
            File::class.java -> response.writeDownload()
            else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT")
        }
    }
}
