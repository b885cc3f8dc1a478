// Stand-in for RongCloud IMKit (not served on Maven Central): lets the app answer the kit's permission requests.
package io.rong.imkit.utils;

import android.content.Context;

import java.util.List;

public class PermissionCheckUtil {
    public interface IPermissionEventCallback {
        void confirmed();

        void cancelled();
    }

    public interface IRequestPermissionListListener {
        void onRequestPermissionList(Context context, List<String> permissions, IPermissionEventCallback callback);
    }

    private static IRequestPermissionListListener listener;

    public static void setRequestPermissionListListener(IRequestPermissionListListener requestListener) { listener = requestListener; }

    /** Asks the app's listener; without one the request is confirmed. */
    public static void requestPermissions(Context context, List<String> permissions, IPermissionEventCallback callback) {
        if (listener != null) listener.onRequestPermissionList(context, permissions, callback);
        else callback.confirmed();
    }
}
