/*
 * Picks a PendingIntent flag value once, at class load, based on the platform version. It also
 * wraps PendingIntent.getActivity, passing the caller's flags through unchanged.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class PendingIntents {
    public static final int PENDING_INTENT_FLAGS;

    static {
        int i = Build.VERSION.SDK_INT;
        int flags = 33554432;
        // The flag value is kept on SDK 31 and above. On SDK 30 it is kept only when the codename
        // is a single letter from S to Z. Every other case gives 0.
        if (i < 31) {
            if (i >= 30) {
                // Preview builds of API 31+ report SDK 30 with a single-letter codename
                String codename = Build.VERSION.CODENAME;
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flags = 0;
                }
            } else {
                flags = 0;
            }
        }
        PENDING_INTENT_FLAGS = flags;
    }

    public static PendingIntent getActivityPendingIntent(Context context, int i, Intent intent, int i2) {
        return PendingIntent.getActivity(context, i, intent, i2);
    }
}
