package galretra.bridge;

/**
 * gameReady事件通知回调.
 */
public interface GameReadyCallback {
}
