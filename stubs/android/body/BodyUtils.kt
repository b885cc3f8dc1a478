// Stand-in for drake Net's body helpers (peekBytes / readBody), imported by the app under the
// repackaged name body.BodyUtils: read at most byteCount bytes without consuming the body.
package body

import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.ByteString

object BodyUtils {
    /** The first [byteCount] bytes of a response body, leaving the body readable. */
    @JvmStatic
    fun peekBody(body: ResponseBody, byteCount: Long): ByteString {
        val peeked = body.source().peek()
        val buffer = Buffer()
        peeked.request(byteCount)
        buffer.write(peeked, minOf(byteCount, peeked.buffer.size))
        return buffer.readByteString()
    }

    /** The first [byteCount] bytes of a request body, or null when it can't be read twice. */
    @JvmStatic
    fun readBody(body: RequestBody, byteCount: Long): ByteString? {
        if (body.isOneShot() || body.isDuplex()) return null
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readByteString(minOf(byteCount, buffer.size))
    }
}
