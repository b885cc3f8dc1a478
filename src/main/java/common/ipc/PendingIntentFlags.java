package common.ipc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Utilities for creating {@link PendingIntent}'s. */
public abstract class PendingIntentFlags {

    /**
     * {@link android.app.PendingIntent#FLAG_MUTABLE} on API 31 and later, or on an API 30
     * preview build whose codename is a single letter from S to Z; 0 otherwise.
     */
    public static final int mutableFlag;

    static {
        // 1 << 25 equals PendingIntent.FLAG_MUTABLE (0x02000000).
        mutableFlag = Build.VERSION.SDK_INT >= 31 || Build.VERSION.SDK_INT >= 30
        && Build.VERSION.CODENAME.length() == 1
        && Build.VERSION.CODENAME.charAt(0) >= 'S'
        && Build.VERSION.CODENAME.charAt(0) <= 'Z' ? 1 << 25 : 0;
    }

    /**
     * mutableFlag is not added here; include it in flags when needed.
     */
    public static PendingIntent createActivityPendingIntent(
            Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
