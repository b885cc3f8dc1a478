package json

import app.util2.reportThrowable
import com.drake.net.exception.ConvertException
import converter.ResponseConverter
import okhttp3.Response
import java.lang.reflect.Type

class DelegatingConverter : ResponseConverter{
    override fun convert(succeed: Type, response: Response): Any? {
        return try {
            ResponseConverter.convert(succeed, response)
        } catch (e: Exception){
            e.reportThrowable()
            // Any failure in the delegate is reported, then rethrown as ConvertException so
            // callers see one type.
            throw ConvertException(response, "Http status code not within range")
        }
    }
}
