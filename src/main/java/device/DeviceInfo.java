/*
 * Queries for device identifiers and whether the app runs in background.
 */
package device;

public interface DeviceInfo {
    String getAndroidId();

    String getSubscriberId();

    boolean isBackgroundRunning();
}
