/*
 * Marker interface with no methods; CastRemoteDisplayApi.remoteDisplay is declared with this type.
 */
package app.cast;

public interface RemoteDisplayCallbacks {

}
