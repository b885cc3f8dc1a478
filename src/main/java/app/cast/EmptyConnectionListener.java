/*
 * Implements the options marker interface without adding any members, so an instance can serve as
 * a marker.
 */
package app.cast;

public final class EmptyConnectionListener implements CastApi.ApiOptionsMarker {
}
