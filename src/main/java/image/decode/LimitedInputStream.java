/*
 * Wraps an input stream and forwards reads, skips and close to it, while watching for end of
 * stream.
 */
package image.decode;

import java.io.IOException;
import java.io.InputStream;

// Reports a large available() count until the wrapped stream reaches its end.
public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    /**
     * Starts at 2^30 (1073741824) and drops to 0 once any read returns -1; skip never changes it.
     */
    public int remaining = 1073741824;

    public LimitedInputStream(InputStream inputStream) {
        this.wrapped = inputStream;
    }

    @Override
    public int available() {
        return this.remaining;
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public int read() throws IOException {
        return onBytesRead(this.wrapped.read());
    }

    @Override
    public long skip(long n) throws IOException {
        return this.wrapped.skip(n);
    }

    @Override
    public int read(byte[] bArr) throws IOException {
        return onBytesRead(this.wrapped.read(bArr));
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        return onBytesRead(this.wrapped.read(bArr, i, i2));
    }

    public final int onBytesRead(int i) {
        // Only the end-of-stream result changes state. Byte counts are not subtracted, so
        // available() keeps reporting 2^30 until -1 is seen.
        if (i == -1) {
            this.remaining = 0;
        }
        return i;
    }
}
