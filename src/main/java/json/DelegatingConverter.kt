package json

import app.util2.reportThrowable
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import converter.ResponseConverter
import okhttp3.Response
import java.lang.reflect.Type

class DelegatingConverter : ResponseConverter{
    override fun convert(succeed: Type, response: Response): Any? {
        return try {
            ResponseConverter.convert(succeed, response)
        } catch (e: Exception){
            e.reportThrowable()
            // Any failure in the delegate is reported; network exceptions are rethrown as they are,
            // other failures are wrapped in ConvertException.
            if (e is NetException) throw e
            throw ConvertException(response, "Http status code not within range", e)
        }
    }
}
