/*
 * Ties a UnityPlayerHolder, an Activity and a UnityPlayerCallback together as a
 * PlayerHostCallback, storing each in a final field.
 */
package app.unityplayer;

import android.app.Activity;

public class ActivityBinding implements UnityPlayerHolder.PlayerHostCallback {

    public final UnityPlayerHolder bridge;
    public final Activity activity;
    public final UnityPlayerCallback listener;

    public ActivityBinding(UnityPlayerHolder bridge, Activity activity, UnityPlayerCallback listener) {
        this.bridge = bridge;
        this.activity = activity;
        this.listener = listener;
    }
}
