/*
 * Image source backed by a file path. It opens a buffered stream lazily on the first source() call
 * and then reuses it. The path, the stream and closing are guarded by the instance lock, and after
 * close() both file() and source() throw IllegalStateException. close() quietly closes the cached
 * stream, if one was opened, and the optional extra Closeable.
 */
package image.decode;

import java.io.Closeable;

import stream.BufferedSource;
import stream.FeatureCall;
import stream.LruItemCache;
import stream.Path;

import util.Utils;

public final class FileImageSource extends ImageSource {
    public final String cacheKey;
    public final Closeable closeable;
    /**
     * Set by close() and never cleared again; file() and source() check it under the lock.
     */
    public boolean closed;
    public final FeatureCall fileSystem;
    public final Path path;
    public final ImageSource.Metadata metadata;
    /**
     * Null until source() first runs; later calls return this same instance.
     */
    public BufferedSource source;

    public FileImageSource(Path file, FeatureCall featureCall, String cacheKey, Closeable closeable, ImageSource.Metadata imageSourceMetadata) {
        super(null);
        this.path = file;
        this.fileSystem = featureCall;
        this.cacheKey = cacheKey;
        this.closeable = closeable;
        this.metadata = imageSourceMetadata;
    }

    @Override
    public Path getFileSource() {
        // Delegates to the synchronized file(), so this also fails once the source is closed.
        return file();
    }

    @Override
    public ImageSource.Metadata getMetadata() {
        return this.metadata;
    }

    public final String getCacheKey() {
        return this.cacheKey;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
    }

    public FeatureCall getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public synchronized void close() {
        // The flag is set before resources are released, so any later accessor call fails.
        this.closed = true;
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            Utils.closeQuietly(bufferedSource);
        }
        Closeable closeable2 = this.closeable;
        if (closeable2 != null) {
            Utils.closeQuietly(closeable2);
        }
    }

    @Override
    public synchronized Path file() {
        checkNotClosed();
        return this.path;
    }

    @Override
    public synchronized BufferedSource source() {
        checkNotClosed();
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        // Opens the path through the stored FeatureCall and buffers it; holding the lock ensures
        // that concurrent callers share one stream.
        BufferedSource buffer = LruItemCache.buffer(getFileSystem().source(this.path));
        this.source = buffer;
        return buffer;
    }
}
