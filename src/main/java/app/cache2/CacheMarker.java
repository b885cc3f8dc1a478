/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.cache2;

public interface CacheMarker {
}
