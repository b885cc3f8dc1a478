package image;

/**
 * Marker interface.
 */
public interface FilterMarker {
}
