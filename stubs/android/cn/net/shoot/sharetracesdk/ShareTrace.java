// Stand-in for ShareTrace (not served on Maven Central): no trace server here, so an install has no shared
// parameters: getInstallTrace answers onInstall with empty AppData, on the main thread.
package cn.net.shoot.sharetracesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ShareTrace {
    private static Context context;
    private static boolean clipboardEnabled = true;

    public static void init(Context appContext) { context = appContext; }

    public static void disableClipboard() { clipboardEnabled = false; }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(new AppData()));
    }
}
