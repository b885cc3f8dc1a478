/*
 * Reads LF- or CRLF-terminated lines from a byte stream as UTF-8 strings, through one reusable
 * byte buffer whose unread region runs from pos to end. readLine first scans the buffered bytes
 * for LF; if none is found, it copies the rest into a growing output stream and refills until an
 * LF appears. readLine and close both lock on the stream, so a close clears the buffer under that
 * lock and any later read fails with an IOException.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffered reader for lines terminated by LF or CRLF.
 */
public
class LineReader implements Closeable {

	public final InputStream stream;
	public final Charset charset;
	public   byte[] buf;
	public   int pos;
	public   int end;

	public LineReader(InputStream stream, Charset charset) {
		this(stream, 8192, charset);
	}

	public LineReader(InputStream stream, int capacity, Charset charset) {
		if (stream == null || charset == null) throw new NullPointerException();
		if (capacity <= 0) throw new IllegalArgumentException("capacity <= 0");
		if (!charset.equals(Encodings.UTF_8)) throw new IllegalArgumentException("Unsupported encoding");
		this.stream = stream;
		this.charset = charset;
		this.buf = new byte[capacity];
	}

	public final void fillBuffer() throws IOException {
		int result = stream.read(buf, 0, buf.length);
		// End of stream is reported as an EOFException rather than a -1 count, and pos and end are
		// left untouched in that case.
		if (result == -1) throw new EOFException();
		pos = 0;
		end = result;
	}

	/** @return if stream reached end */
	public boolean isEof() {
		// end becomes -1 only inside readLine just before a refill, so this is true after a refill
		// hits end of stream while a line is being collected.
		return end == -1;
	}

	public String readLine() throws IOException {
		synchronized (stream) {
			if (buf == null) throw new IOException("LineReader is closed");
			if (pos >= end) fillBuffer();
			for (int i = pos; i != end; ++i) {
				if (buf[i] == '\n') {
					String res;
					int lineEnd = i;
					// A CR right before the LF is dropped, so the bytes "ab\r\n" give "ab"; the i
					// != pos check keeps the index inside the current buffer.
					if (i != pos && buf[i - 1] == '\r') lineEnd = i - 1;
					res = new String(buf, pos, lineEnd - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}
			// Used when a line spans refills; toString drops one trailing CR, which covers a CR
			// and LF that land in different chunks.
			ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
				@Override
				public String toString() {
					int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);
					}
				}
			};
			while (true) {
				out.write(buf, pos, end - pos);
				// Mark unterminated line in case fillBuffer throws EOFException
				end = -1;
				fillBuffer();
				// Try to find LF in what was just buffered
				for (int i = pos; i != end; ++i) {
					if (buf[i] == '\n') {
						int bufPos = pos;
						pos = i + 1;
						// Only the bytes before the LF are appended; moving pos past i consumes
						// the LF itself.
						if (i != bufPos) out.write(buf, bufPos, i - bufPos);
						return out.toString();
					}
				}
			}
		}
	}

	/**
	 * Releases the buffer and closes the underlying stream.
	 */
	@Override
	public void close() throws IOException {
		// Synchronize on stream for proper interoperation with readLine
		synchronized (stream) {
			if (buf != null) {
				// A null buffer makes a second close do nothing and makes readLine throw.
				buf = null;
				stream.close();
			}
		}
	}

	public static Charset getCharset(LineReader reader) {
		return reader.charset;
	}
}
