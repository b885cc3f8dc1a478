package app.listener;

import java.io.File;

/**
 * IO process interface
 */
public interface PkgLoader {

    /**
     * Implementations report through callback rather than a return value.
     */
    void load(File directory, long version, Object context, LoadCallback callback);

    /**
     * Data loading callback
     */
    interface LoadCallback {
    }
}
