package app.load;

/**
 * The key a DiskCache files an entry under; DiskCache calls no member of it.
 */
public interface SuspendRunnable {
}
