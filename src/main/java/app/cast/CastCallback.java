/*
 * Abstract listener with four hooks: stop, error, status change and volume change.
 */
package app.cast;

public abstract class CastCallback {
  public abstract void onStop();

  public abstract void onError(int errorCode);

  public abstract void onStatusChanged(int status);

  public abstract void onVolumeChanged(int streamVolume);
}
