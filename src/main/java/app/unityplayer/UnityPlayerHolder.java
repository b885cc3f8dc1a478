/*
 * Shared owner of the Unity player view that relays calls to it: window focus changes, resume,
 * detaching the view, and messages to Unity game objects. Each forwarding method does nothing
 * while unityPlayer is null, so calls made before a player is set are dropped. Quit and unload
 * lifecycle events are only logged.
 */
package app.unityplayer;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import app.unity.player2.ReflectiveUnityPlayer;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

public class UnityPlayerHolder implements IUnityPlayerLifecycleEvents, ViewTreeObserver.OnWindowFocusChangeListener {
    public static final String TAG = "SudMGP " + UnityPlayerHolder.class.getSimpleName();
    public static final UnityPlayerHolder INSTANCE = new UnityPlayerHolder();

    public interface PlayerHostCallback {
    }

    public ReflectiveUnityPlayer unityPlayer = null;
    public Context context = null;

    /**
     * Removes the view from its current container so it can be added to another, since a view can
     * have only one parent.
     */
    public final void detachPlayerView() {
        if (unityPlayer != null && unityPlayer.getParent() != null) {
            ViewGroup parent = (ViewGroup) unityPlayer.getParent();
            if (parent != null) {
                parent.removeView(unityPlayer);
            }
        }
    }

    @Override
    public void onUnityPlayerQuitted() {
        SudLogger.w(TAG, "onUnityPlayerQuitted");
    }

    @Override
    public void onUnityPlayerUnloaded() {
        SudLogger.w(TAG, "onUnityPlayerUnloaded");
    }

    /**
     * The send uses Unity's static UnitySendMessage, but it is still gated on a player instance
     * being set.
     */
    public void sendUnityMessage(String gameObject, String methodName, String message) {
        if (unityPlayer != null) {
            LogUtils.file("GalreTraPlayerMgr", "unitySendMessage data:" + message);
            UnityPlayer.UnitySendMessage(gameObject, methodName, message);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Registered as a ViewTreeObserver focus listener, focus changes reach the player through
        // notifyWindowFocus.
        this.notifyWindowFocus(hasFocus);
    }

    public final void notifyWindowFocus(boolean hasFocus) {
        if (unityPlayer != null) {
            unityPlayer.windowFocusChanged(hasFocus);
        }
    }

    public final void resumeUnityPlayer() {
        if (unityPlayer != null) {
            unityPlayer.resume();
        }
    }
}
