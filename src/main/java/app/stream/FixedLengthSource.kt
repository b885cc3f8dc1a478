/*
 * Wraps a byte source to enforce an exact total length: it counts bytes read and throws
 * IOException on early end or overrun, and with clamping caps each read to the bytes still
 * expected.
 */
package app.stream

import java.io.IOException

import streams.ByteSource
import streams.ForwardingByteSource
import streams.RequestInfo

internal class FixedLengthSource(
    delegate: ByteSource,
    private val expectedLength: Long,
    private val clampToLength: Boolean,
) : ForwardingByteSource(delegate) {

    private var bytesRead: Long = 0

    // Keeps only the first byteCount bytes in sink and drops the rest.
    private fun discardExcess(sink: RequestInfo, byteCount: Long) {
        val scratch = RequestInfo().apply {
            writeAll(sink)
        }
        sink.write(scratch, byteCount)
        scratch.clear()
    }

    override fun read(sink: RequestInfo, byteCount: Long): Long {
        val effectiveByteCount = when {
            // Past the limit, request zero bytes so the overrun check below throws.
            bytesRead > expectedLength -> 0L
            clampToLength -> {
                val remaining = expectedLength - bytesRead
                // Clamped reads signal end of stream once exactly the expected length is read.
                if (remaining == 0L) return -1L
                minOf(byteCount, remaining)
            }
            else -> byteCount
        }

        val read = super.read(sink, effectiveByteCount)
        if (read != -1L) bytesRead += read

        if (bytesRead < expectedLength && read == -1L || bytesRead > expectedLength) {
            if (read > 0 && bytesRead > expectedLength) {
                // Drops the overrun from the sink's tail: expected 10, total 12, sink size 5 keeps
                // 3 bytes.
                discardExcess(sink, sink.size() - (bytesRead - expectedLength))
            }
            throw IOException("expected $expectedLength bytes but got $bytesRead")
        }

        return read
    }
}
