/*
 * Declares a file cache keyed by SuspendRunnable, filled through a Writer callback and built by a
 * Factory.
 */
package app.cache;

import java.io.File;

import app.load.SuspendRunnable;

public interface DiskCache {

    void put(SuspendRunnable key, Writer writer);

    File getFile(SuspendRunnable key);

    interface Writer {
        boolean write(File file);
    }

    interface Factory {
        DiskCache build();
    }
}
